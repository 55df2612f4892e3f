/*
 * Models a postal address with its id and postcode, and parses a JSON array or object into a list
 * of them via GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * any field change alters it.
 */
public class ModelPostAddress implements Serializable {
	/**
	 * 邮寄地址
	 */
	public String postAddress;
	public String postAddressId;
	public String postCode;

	public List<ModelPostAddress> list;

	/**
	 * 解析ModelPostAddress
	 * 
	 * @param jsonObj
	 * @return
	 */
	public static List<ModelPostAddress> parseList(Object jsonObj) {
		List<ModelPostAddress> list = new ArrayList<ModelPostAddress>();
		// Input that is neither a JSONArray nor a JSONObject returns the empty list.
		if (jsonObj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(jsonObj.toString(),
					new ModelPostAddressListToken().getType());
		} else if (jsonObj instanceof JSONObject) {
			ModelPostAddress info = GsonHelper.getInstance().fromJson(
					jsonObj.toString(), ModelPostAddress.class);
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}
}
