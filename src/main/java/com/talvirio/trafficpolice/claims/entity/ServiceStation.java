/*
 * Plain serializable record of one station: five text fields, each with a getter and setter that
 * store and return the value unchanged, so any field never set stays null.
 */
package com.talvirio.trafficpolice.claims.entity;

import java.io.Serializable;

/**
 * A claims service station, as the nearby-station query gives it (JSON): name, address, phone and position in degrees.
 */
public class ServiceStation implements Serializable {

	/**
	 * Fixed serial version, so a serialized station still reads back while the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private String address;
	private String phone;
	/**
	 * Longitude and latitude are text, not numbers; anyone needing numeric coordinates must parse
	 * them, including the null case.
	 */
	private String longitude;
	private String latitude;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

}
