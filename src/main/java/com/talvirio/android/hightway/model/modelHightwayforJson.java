/*
 * Describes one highway for display: its road code, name, area, section text, picture, event type,
 * distance and a location flag. It also holds per-name event counts and the list of RoadStatus
 * segments along the road. It implements Serializable with serialVersionUID fixed at 1. The
 * primitive fields default to 0 and false, while the string, map and list fields stay null until
 * set.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 路况信息的类
 */

public class modelHightwayforJson implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private int roadCode;	//高速公路代码
	private String roadName;	//名称
	private int area;	//区域
	private String startEnd;	//路段
	private String pic;
	private String eventType;
	private double distance;
	
	/**
	 * Starts false, so an instance reports no location until setLocation(true) is called; the
	 * accessor pair follows the boolean bean naming of isLocation and setLocation.
	 */
	private boolean isLocation = false; 
	
	public boolean isLocation() {
		return isLocation;
	}
	public void setLocation(boolean isLocation) {
		this.isLocation = isLocation;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public int getRoadCode() {
		return roadCode;
	}
	public void setRoadCode(int roadCode) {
		this.roadCode = roadCode;
	}
	public String getRoadName() {
		return roadName;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public int getArea() {
		return area;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public String getStartEnd() {
		return startEnd;
	}
	public void setStartEnd(String startEnd) {
		this.startEnd = startEnd;
	}
	
	
	
	/**
	 * Maps an event name to its count; it stays null until set, so readers must handle null.
	 */
	private Map<String, Integer> eventCount;	//各种道路事件
	public Map<String, Integer> getEventCount() {
		return eventCount;
	}
	public void setEventCount(Map<String, Integer> eventCount) {
		this.eventCount = eventCount;
	}

	
	private List<RoadStatus> modelRoadStatus;
	public List<RoadStatus> getModelRoadStatus() {
		return modelRoadStatus;
	}
	public void setModelRoadStatus(List<RoadStatus> modelRoadStatus) {
		this.modelRoadStatus = modelRoadStatus;
	}
	/**
	 * Includes the segment list, whose entries print through RoadStatus.toString, so the output
	 * grows with the number of segments.
	 */
	@Override
	public String toString() {
		return "modelHightwayforJson [roadCode=" + roadCode + ", roadName="
				+ roadName + ", area=" + area + ", startEnd=" + startEnd
				+ ", pic=" + pic + ", eventType=" + eventType + ", distance="
				+ distance + ", isLocation=" + isLocation
				+ ", modelRoadStatus=" + modelRoadStatus + ", eventCount="
				+ eventCount + "]";
	}
	
	
}
