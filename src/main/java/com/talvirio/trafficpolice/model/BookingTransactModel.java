/*
 * Text record of eight fields that parserJSON fills from a JSON object through the shared
 * GsonHelper, matching keys to field names. Getters and setters store and return values unchanged.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;

public class BookingTransactModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessTypeName;
	/**
	 * Start and end times stay as text, and nothing here orders or compares them.
	 */
	private String endTime;
	private String hallName;
	/**
	 * The ID card number and the mobile number are plain text, with no format check.
	 */
	private String idCard;
	private String mobile;
	private String name;
	private String startTime;
	private String statusDesc;

	/** The record of a JSON object text, or null when it cannot be read. */
	public static BookingTransactModel parserJSON(String json) {
		// The JSON keys must equal these field names; an absent key leaves its field null.
		return GsonHelper.getInstance().fromJson(json, BookingTransactModel.class);
	}

	public String getBusinessTypeName() {
		return businessTypeName;
	}

	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getHallName() {
		return hallName;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
