/*
 * Describes one road section with its congestion status, event type and start and end points, and
 * turns org.json input into a list of sections through GsonHelper. Every field is an int or a
 * String, so default Java serialization covers the whole object.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedRoadSchemaModel implements Serializable {

	/**
	 * Kept constant, so a stream written when the class had fewer fields still deserializes, with
	 * the missing fields left at 0 or null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An int rather than a boolean, so an unset value reads as 0.
	 */
	private int hasSA; // 是否支持安全辅助

	private int id; // 区段唯一标识，非空

	private String roadCode; // 高速收费站编号

	private String roadName; // 路段名称

	private String roadNumber;// 路线编号

	private int roStatus;/** 拥堵状态,1 + 完全畅通 2 + 轻度拥堵 3 + 严重拥堵 非空 */

	/**
	 * Held as a String, so codes keep their leading zero and must be compared with equals, for
	 * example "01".equals(eventType), not as numbers.
	 */
	private String eventType; /* 事件类型,01-交通事故 02-施工 03-恶劣天气 04-交通管制 05-拥堵 06-其他 非空 */

	private String roadPic; // 路段图片

	private String roadDesc; // 路段描述
	
	private String startCity;
	private String endCity;
	
	private String startNodeName;//起始点名称
	private String endNodeName;

	/**
	 * There is no explicit null check, but instanceof is false for null, so null input returns the
	 * empty list. A JSONObject holding one section gives size 1; a JSONArray replaces the list
	 * with fromJsonList's result.
	 */
	public static List<SpeedRoadSchemaModel> parse(Object obj) {

		List<SpeedRoadSchemaModel> list = new ArrayList<SpeedRoadSchemaModel>();

		if (obj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(obj.toString(),
					new SpeedRoadSchemaModelListToken().getType());
		} else if (obj instanceof JSONObject) {
			SpeedRoadSchemaModel roadSchemaModel = GsonHelper.getInstance()
					.fromJson(obj.toString(), SpeedRoadSchemaModel.class);
			// A null parse result is skipped, so the list never gets a null entry from this
			// branch.
			if (roadSchemaModel != null) {
				list.add(roadSchemaModel);
			}
		}

		return list;
	}

	public int getHasSA() {
		return hasSA;
	}

	public void setHasSA(int hasSA) {
		this.hasSA = hasSA;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public int getRoStatus() {
		return roStatus;
	}

	public void setRoStatus(int roStatus) {
		this.roStatus = roStatus;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getRoadPic() {
		return roadPic;
	}

	public void setRoadPic(String roadPic) {
		this.roadPic = roadPic;
	}

	public String getRoadDesc() {
		return roadDesc;
	}

	public void setRoadDesc(String roadDesc) {
		this.roadDesc = roadDesc;
	}

	

	public String getStartCity() {
		return startCity;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public String getEndCity() {
		return endCity;
	}

	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}

	public String getStartNodeName() {
		return startNodeName;
	}

	public void setStartNodeName(String startNodeName) {
		this.startNodeName = startNodeName;
	}

	public String getEndNodeName() {
		return endNodeName;
	}

	public void setEndNodeName(String endNodeName) {
		this.endNodeName = endNodeName;
	}

	/**
	 * Static accessor for the constant above; it returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getRoadNumber() {
		return roadNumber;
	}

	public void setRoadNumber(String roadNumber) {
		this.roadNumber = roadNumber;
	}

}
