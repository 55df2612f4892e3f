/*
 * A serializable bean of nine fields (event type, title, message text, road name, time, status,
 * direction, and start and end node ids) with plain getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class RoadEventInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The Integer fields stay null until set, and their getters then return null, so unboxing one,
	 * as in int t = getEventType(), throws NullPointerException.
	 */
	private Integer eventType;
	private String messageContent;
	/**
	 * Unlike the Integer fields, roStatus is a primitive and reads 0 when never set.
	 */
	private int roStatus;
	private String roadName;
	private Integer endNodeId;
	private String eventTitle;
	/**
	 * Kept as text; nothing here parses or checks its format.
	 */
	private String happenTime;
	private Integer roadDirection;
	private Integer startNodeId;

	public Integer getEventType() {
		return eventType;
	}

	public void setEventType(Integer eventType) {
		this.eventType = eventType;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public int getRoStatus() {
		return roStatus;
	}

	public void setRoStatus(int roStatus) {
		this.roStatus = roStatus;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public Integer getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(Integer endNodeId) {
		this.endNodeId = endNodeId;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public String getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}

	public Integer getRoadDirection() {
		return roadDirection;
	}

	public void setRoadDirection(Integer roadDirection) {
		this.roadDirection = roadDirection;
	}

	public Integer getStartNodeId() {
		return startNodeId;
	}

	public void setStartNodeId(Integer startNodeId) {
		this.startNodeId = startNodeId;
	}
}
