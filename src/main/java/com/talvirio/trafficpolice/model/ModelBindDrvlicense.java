/*
 * Models a bound driving-licence record, and parses a JSON array or a single object into a list of
 * them using GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelBindDrvlicense implements Serializable {
	/**
	 * 驾驶证档案编号
	 */
	public String dabh;
	public String drvlicense;
	private static final long serialVersionUID = -8720685183258113395L;
	/**
	 * A list of the same type, so one record can carry nested records of its own kind.
	 */
	public List<ModelBindDrvlicense> list;

	/**
	 * 解析ModelBindDrvlicense
	 * 
	 * @param jsonObj
	 * @return
	 */
	public static List<ModelBindDrvlicense> parseList(Object jsonObj) {
		List<ModelBindDrvlicense> list = new ArrayList<ModelBindDrvlicense>();
		// Null, or any value that is neither a JSONArray nor a JSONObject, falls through both
		// branches and yields an empty list.
		if (jsonObj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(jsonObj.toString(),
					new ModelBindDrvlicenseListToken().getType());
		} else if (jsonObj instanceof JSONObject) {
			ModelBindDrvlicense info = GsonHelper.getInstance().fromJson(
					jsonObj.toString(), ModelBindDrvlicense.class);
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}

}
