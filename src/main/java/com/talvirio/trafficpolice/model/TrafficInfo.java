/*
 * A serializable holder for one traffic record: a road code and name, an event type, an id and a
 * status, each with one getter and setter that store the value unchecked.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class TrafficInfo implements Serializable {

	private String roadCode;
	private String roadName;
	private String eventType;
	/**
	 * id and roStatus are Integer objects, so an unset value reads as null, not 0, and unboxing it
	 * into an int throws.
	 */
	private Integer id;
	private Integer roStatus;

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

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRoStatus() {
		return roStatus;
	}

	public void setRoStatus(Integer roStatus) {
		this.roStatus = roStatus;
	}
}
