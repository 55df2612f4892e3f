/*
 * A serializable holder for one car location. Each setter stores its argument and the matching
 * getter returns it unchanged, with no checks or copying.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;

/**
 * Where the car is on a freeway: the road, the direction, the nodes before and after it, and the events ahead.
 */
public class ModelCarLocation implements Serializable {

	/**
	 * Fixed at 1 so that serialized copies still load after compatible changes; changing it makes
	 * older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String roadCode;
	/**
	 * A raw int that is 0 until set; no values are checked here.
	 */
	private int direction;
	private String start;
	private String end;
	/**
	 * The setter stores the caller's list reference, so later changes to that list show through
	 * the getter; it is null until set.
	 */
	private java.util.List<ModelEventForLocation> eventForLocations;

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public java.util.List<ModelEventForLocation> getEventForLocations() {
		return eventForLocations;
	}

	public void setEventForLocations(java.util.List<ModelEventForLocation> eventForLocations) {
		this.eventForLocations = eventForLocations;
	}

}
