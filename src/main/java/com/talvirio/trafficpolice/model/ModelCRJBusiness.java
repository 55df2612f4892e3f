/*
 * Models a business record with two string fields, and parses a JSON array or object into a list
 * of them via GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelCRJBusiness implements Serializable {
	public String clzt;
	/**
	 * 业务编号
	 */
	public String ywbh;

	private static final long serialVersionUID = 1L;

	public static List<ModelCRJBusiness> parseArray(Object jsonObj) {
		List<ModelCRJBusiness> list = new ArrayList<ModelCRJBusiness>();
		// The explicit null check returns the empty list for null input. Other non-JSON types get
		// the same result by failing both instanceof tests.
		if (null != jsonObj) {
			if (jsonObj instanceof JSONArray) {
				list = GsonHelper.getInstance().fromJsonList(
						jsonObj.toString(),
						new ModelCRJBusinessListToken().getType());
			} else if (jsonObj instanceof JSONObject) {
				ModelCRJBusiness info = GsonHelper.getInstance().fromJson(
						jsonObj.toString(), ModelCRJBusiness.class);
				if (null != info) {
					list.add(info);
				}
			}
		}
		return list;
	}

}
