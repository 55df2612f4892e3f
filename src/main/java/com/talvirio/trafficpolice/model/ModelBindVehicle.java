/*
 * Models a vehicle found by licence holder, and parses a JSON array or object into a list of them
 * with a Gson instance created on each call instead of GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 持证号查询车辆 返回列表bean
 * 
 */
public class ModelBindVehicle implements Serializable {

	/**
	 * 号牌号码
	 */
	public String hphm;
	/**
	 * 号牌种类
	 */
	public String hpzl;
	/**
	 * 档案编号
	 */
	public String dabh;
	/**
	 * 车辆类型名称
	 */
	public String cllxmc;
	/**
	 * 引擎号
	 */
	public String fdjh;
	/**
	 * 强制报废期止
	 */
	public String qzbfqz;
	/**
	 * 有效期止
	 */
	public String yxqz;
	/**
	 * 车辆识别代码
	 */
	public String clsbdh;
	/**
	 * 机动车状态
	 */
	public String ztmc;
	public String bindVehicleId;
	public List<ModelBindVehicle> list;

	private static final long serialVersionUID = -1938398971358180261L;

	public static List<ModelBindVehicle> parseList(Object jsonObj) {
		List<ModelBindVehicle> list = new ArrayList<ModelBindVehicle>();
		// Default Gson matches JSON keys to these public field names, and skips static fields such
		// as serialVersionUID.
		Gson gson = new Gson();
		if (jsonObj instanceof JSONArray) {
			list = gson.fromJson(jsonObj.toString(),
					new ModelBindVehicleListToken().getType());
		} else if (jsonObj instanceof JSONObject) {
			ModelBindVehicle info = gson.fromJson(jsonObj.toString(),
					ModelBindVehicle.class);
			// A single object is wrapped in a one-element list; other input types return the empty
			// list.
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}

}
