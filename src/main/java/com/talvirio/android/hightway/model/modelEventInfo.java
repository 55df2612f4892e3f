/*
 * A serializable value object for one event record. Each setter stores its value and the matching
 * getter returns it unchanged, with no checks, parsing or conversion.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;

/**
 * One freeway event on a road section: where (road, direction, nodes), its type, road status and text.
 */
public class modelEventInfo implements Serializable {

	/**
	 * Fixed at 1 so that serialized copies stay readable across compatible changes; changing it
	 * breaks loading of earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	private String roadCode;
	private String roadName;
	/**
	 * Road direction and both node ids are plain ints, so they read 0 until set rather than null.
	 */
	private int roadDirection;
	private int startNodeId;
	private int endNodeId;
	/**
	 * Event type and road status are kept as raw int codes; nothing here maps them to names or
	 * checks their range.
	 */
	private int eventType;
	private int roStatus;
	private String eventTitle;
	/**
	 * Kept as text exactly as given; nothing here parses it as a date or time.
	 */
	private String happenTime;
	private String messageContent;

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

	public int getRoadDirection() {
		return roadDirection;
	}

	public void setRoadDirection(int roadDirection) {
		this.roadDirection = roadDirection;
	}

	public int getStartNodeId() {
		return startNodeId;
	}

	public void setStartNodeId(int startNodeId) {
		this.startNodeId = startNodeId;
	}

	public int getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(int endNodeId) {
		this.endNodeId = endNodeId;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public int getRoStatus() {
		return roStatus;
	}

	public void setRoStatus(int roStatus) {
		this.roStatus = roStatus;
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

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

}
