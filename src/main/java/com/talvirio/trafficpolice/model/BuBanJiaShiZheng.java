/*
 * A serializable bean of nine String fields with plain getters and setters; each field is null
 * until its setter runs, and no method checks, trims or converts a value.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class BuBanJiaShiZheng implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable after fields are added, with new fields
	 * coming back null; changing a field's type still makes reading older copies throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String localFileName;
	private String address;
	private String backCode;
	/**
	 * Kept as text, so no date format is enforced here and any string the setter gets is stored as
	 * given.
	 */
	private String lostDate;
	private String mailCode;
	private String method;
	private String phone;
	private String userName;
	private String photoFileName;

	public String getLocalFileName() {
		return localFileName;
	}

	public void setLocalFileName(String localFileName) {
		this.localFileName = localFileName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBackCode() {
		return backCode;
	}

	public void setBackCode(String backCode) {
		this.backCode = backCode;
	}

	public String getLostDate() {
		return lostDate;
	}

	public void setLostDate(String lostDate) {
		this.lostDate = lostDate;
	}

	public String getMailCode() {
		return mailCode;
	}

	public void setMailCode(String mailCode) {
		this.mailCode = mailCode;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhotoFileName() {
		return photoFileName;
	}

	public void setPhotoFileName(String photoFileName) {
		this.photoFileName = photoFileName;
	}
}
