/*
 * A serializable bean of one area (name, address, detail, telephone, id, coordinates, node ids and
 * road id) with plain getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ServiceArea implements Serializable {

	private String address;
	private String detail;
	private String id;
	private String name;
	/**
	 * Node ids are Strings here but ints in RoadNode and RoadVideo, so comparing them needs
	 * Integer.parseInt, which throws NumberFormatException on text like "12a".
	 */
	private String startNodeId;
	private String telphone;
	private String endNodeId;
	/**
	 * Coordinates are text: Double.parseDouble("31.2") gives 31.2, but a null throws
	 * NullPointerException and non-numeric text throws NumberFormatException.
	 */
	private String lat;
	private String lon;
	private int roadId;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStartNodeId() {
		return startNodeId;
	}

	public void setStartNodeId(String startNodeId) {
		this.startNodeId = startNodeId;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(String endNodeId) {
		this.endNodeId = endNodeId;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public int getRoadId() {
		return roadId;
	}

	public void setRoadId(int roadId) {
		this.roadId = roadId;
	}
}
