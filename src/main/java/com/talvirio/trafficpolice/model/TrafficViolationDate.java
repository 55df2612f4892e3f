/*
 * Pairs a date string with a zt status string and turns org.json input into a list through
 * GsonHelper: an array gives the full list, one object a one-item list, anything else an empty
 * list.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 预约违法时间和大队时间model
 */
public class TrafficViolationDate implements Serializable{

	private static final long serialVersionUID = 9094779078802275022L;
	private String date;
	private String zt;
	/**
	 * 日期
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * 是否可预约状态
	 * @return
	 */
	public String getZt() {
		return zt;
	}

	public void setZt(String kxyzt) {
		this.zt = kxyzt;
	}

	/**
	 * A JSONObject holding one date gives size 1; null input fails both instanceof tests and
	 * returns the empty list.
	 */
	public  static List<TrafficViolationDate> parseArrayList(Object obj){
		List<TrafficViolationDate> list = new ArrayList<TrafficViolationDate>();
		if (obj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(obj.toString(),
					new TrafficViolationDateListToken().getType());
		} else if (obj instanceof JSONObject) {
			TrafficViolationDate order = GsonHelper.getInstance()
					.fromJson(obj.toString(), TrafficViolationDate.class);
			if (order != null)
				list.add(order);
		}
		return list;
	}
}
