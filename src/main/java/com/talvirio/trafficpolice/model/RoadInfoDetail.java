/*
 * A serializable bean of eleven fields: start and end node ids, codes and names, plus direction,
 * status, event type, an event flag and a sequence number, with plain getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class RoadInfoDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Node ids, direction and status are ints here but Integer in RoadEventInfo, so unset values
	 * read 0 rather than null.
	 */
	private int endNodeId;
	private String endNodeCode;
	/**
	 * A String, while RoadEventInfo holds eventType as an Integer, so moving a value between the
	 * two needs Integer.parseInt or String.valueOf.
	 */
	private String eventType;
	/**
	 * An int, not a boolean; nothing here limits it to 0 and 1.
	 */
	private int hasEvent;
	private int roStatus;
	private int roadDirection;
	private int startNodeId;
	private String endNodeName;
	/**
	 * Nothing here sorts by seqNo, so any ordering of these records is up to the caller.
	 */
	private int seqNo;
	private String startNodeCode;
	private String startNodeName;

	public int getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(int endNodeId) {
		this.endNodeId = endNodeId;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public int getHasEvent() {
		return hasEvent;
	}

	public void setHasEvent(int hasEvent) {
		this.hasEvent = hasEvent;
	}

	public int getRoStatus() {
		return roStatus;
	}

	public void setRoStatus(int roStatus) {
		this.roStatus = roStatus;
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

	public String getEndNodeName() {
		return endNodeName;
	}

	public void setEndNodeName(String endNodeName) {
		this.endNodeName = endNodeName;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	public String getStartNodeCode() {
		return startNodeCode;
	}

	public void setStartNodeCode(String startNodeCode) {
		this.startNodeCode = startNodeCode;
	}

	public String getStartNodeName() {
		return startNodeName;
	}

	public void setStartNodeName(String startNodeName) {
		this.startNodeName = startNodeName;
	}

	public String getEndNodeCode() {
		return endNodeCode;
	}

	public void setEndNodeCode(String endNodeCode) {
		this.endNodeCode = endNodeCode;
	}
}
