/*
 * A serializable bean of an address, a name, a zip code and an int _id, with plain getters and
 * setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ContactsAddressMode implements Serializable {

	private String address;
	private String name;
	private String zipCode;
	/**
	 * Starts at 0 until set_id is called; the accessors keep the underscore.
	 */
	private int _id;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
