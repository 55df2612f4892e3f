/*
 * A serializable value object for one road node. Setters store values as given and getters return
 * them, with no validation. The boxed fields can be null, unlike the int ones.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;

/**
 * A node (toll gate or interchange) of a freeway road, as the node table and its JSON update give it; distance is filled in for nearby nodes.
 */
public class modelNodeForJson implements Serializable {

	/**
	 * Fixed at 1 so that serialized nodes stay loadable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String nodeName;
	private String nodeCode;
	private String roadCode;
	/**
	 * Direction and seq are primitive ints and read 0 until set.
	 */
	private int direction;
	private int seq;
	/**
	 * Longitude and latitude are strings, so a caller must parse them before doing any arithmetic
	 * with them.
	 */
	private String lng;
	private String lat;
	private String city;
	/**
	 * Boxed, so it is null until a caller sets it; unboxing it into a double before then throws a
	 * NullPointerException.
	 */
	private Double distance;
	/**
	 * Both road statuses are boxed Integers and stay null when the source gave none, so callers
	 * must check for null before unboxing.
	 */
	private Integer leftRoadStatus;
	private Integer rightRoadStatus;

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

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

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Integer getLeftRoadStatus() {
		return leftRoadStatus;
	}

	public void setLeftRoadStatus(Integer leftRoadStatus) {
		this.leftRoadStatus = leftRoadStatus;
	}

	public Integer getRightRoadStatus() {
		return rightRoadStatus;
	}

	public void setRightRoadStatus(Integer rightRoadStatus) {
		this.rightRoadStatus = rightRoadStatus;
	}

}
