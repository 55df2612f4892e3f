/*
 * Turns vehicle status data, given as JSON text or as a ModelBindVehicle, into display lines for
 * status, inspection validity end and forced scrap end, in that order.
 */
package com.talvirio.trafficpolice.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人车辆记录
 */
public class PersonalCarModel {

	/**
	 * 描述：解析车辆状态信息
	 * 
	 * @param jsStr
	 * @return
	 */
	public static List<String> perseCarModel(String jsStr) {
		List<String> carInfoList = new ArrayList<String>();
		try {
			JSONObject object = new JSONObject(jsStr);
			if (object.has("cllx")) {
			}
			// Each key is checked with has, so a missing key just leaves out its line. Malformed
			// text is printed and gives an empty list.
			if (object.has("ztmc")) {
				carInfoList
						.add("机动车状态 " + object.getString("ztmc"));
			}
			if (object.has("yxqz")) {
				
				carInfoList
						.add("检验有效期止 " + object.getString("yxqz"));
			}
			if (object.has("qzbfqz")) {
				
				carInfoList
						.add("强制报废期止 " + object.getString("qzbfqz"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return carInfoList;
	}

	/**
	 * 描述：解析 绑定车辆之后返回的车辆状态信息
	 * 
	 * @param modelBindVehicle
	 * @return
	 */
	public static List<String> perseCarModel(ModelBindVehicle modelBindVehicle) {
		// Always adds all three lines. A null field is concatenated as the text "null", and a null
		// argument throws at the first read, which the catch turns into an empty list.
		List<String> carInfoList = new ArrayList<String>();
		try {
			carInfoList
					.add("机动车状态 " + modelBindVehicle.ztmc);
			carInfoList
					.add("检验有效期止 " + modelBindVehicle.yxqz);
			carInfoList
					.add("强制报废期止 " + modelBindVehicle.qzbfqz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return carInfoList;
	}
	
}
