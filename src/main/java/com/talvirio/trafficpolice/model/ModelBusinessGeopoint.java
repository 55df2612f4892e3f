/*
 * A serializable bean of a named place with an address, a telephone and a latitude/longitude pair
 * as doubles.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ModelBusinessGeopoint implements Serializable {

	private String address;
	/**
	 * Both coordinates default to 0.0, so an unset point cannot be told apart from one actually at
	 * 0,0.
	 */
	private double lat;
	private double lng;
	private String name;
	private String telephone;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
