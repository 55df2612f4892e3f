package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class RoadInfoDetail implements Serializable {

	private String endNodeId;
	private String eventType;
	private String hasEvent;
	private String roStatus;
	private String roadDirection;
	private String startNodeId;

	public String getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(String endNodeId) {
		this.endNodeId = endNodeId;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getHasEvent() {
		return hasEvent;
	}

	public void setHasEvent(String hasEvent) {
		this.hasEvent = hasEvent;
	}

	public String getRoStatus() {
		return roStatus;
	}

	public void setRoStatus(String roStatus) {
		this.roStatus = roStatus;
	}

	public String getRoadDirection() {
		return roadDirection;
	}

	public void setRoadDirection(String roadDirection) {
		this.roadDirection = roadDirection;
	}

	public String getStartNodeId() {
		return startNodeId;
	}

	public void setStartNodeId(String startNodeId) {
		this.startNodeId = startNodeId;
	}
}
