/*
 * Plain serializable record of seven text fields, with getters and setters that store and return
 * values unchanged; nothing is checked or converted, so a field never set stays null.
 */
package com.talvirio.trafficpolice.claims.entity;

import java.io.Serializable;

/**
 * One stored quick claim, as the claims query gives it: where it happened, its two photos, its type and when it was registered.
 */
public class bodyQuickpayInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	/**
	 * The two photo addresses are separate fields, kept in the order they were set; nothing here
	 * requires both to be present.
	 */
	private String imageurl1;
	private String imageurl2;
	/**
	 * Coordinates are text, not numbers, so any numeric use needs parsing first.
	 */
	private String latitude;
	private String longitude;
	private String type;
	/**
	 * The registration time is stored as given, with no date parsing.
	 */
	private String created;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImageurl1() {
		return imageurl1;
	}

	public void setImageurl1(String imageurl1) {
		this.imageurl1 = imageurl1;
	}

	public String getImageurl2() {
		return imageurl2;
	}

	public void setImageurl2(String imageurl2) {
		this.imageurl2 = imageurl2;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

}
