/*
 * Models one camera point with coordinates, name, road value and speed limit, and parses a JSON
 * array or object into a list of them via GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelElecEyeInfo implements Serializable {

	private static final long serialVersionUID = 8974431518362476083L;
	/**
	 * Coordinates and speed are kept as Strings, so callers must convert them before doing any
	 * arithmetic.
	 */
	public String latitude; // 纬度
	public String longitude;// 经度
	public String poiname; // poi点非空
	public String roadPro; // 道路半径
	public String speed; // 违法限速
	public long id;

	public static List<ModelElecEyeInfo> parseList(Object jsonObj) {
		List<ModelElecEyeInfo> list = new ArrayList<ModelElecEyeInfo>();
		if (jsonObj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(jsonObj.toString(),
					new ModelElecEyeInfoListToken().getType());
		} else if (jsonObj instanceof JSONObject) {
			ModelElecEyeInfo info = GsonHelper.getInstance().fromJson(
					jsonObj.toString(), ModelElecEyeInfo.class);
			// A single parsed object becomes a one-element list.
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}

}
