/*
 * A serializable bean of eight String fields with plain getters and setters, each null until set.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ChangeLXBuBanJiaShiZheng implements Serializable {

	/**
	 * Fixed at 1, so adding fields does not break reading earlier serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * cellPhone, gdPhone and email are independent fields with no format check; any of them may be
	 * null or empty.
	 */
	private String cellPhone;
	private String email;
	private String gdPhone;
	private String hphm;
	private String hpzl;
	private String lxAddress;
	/**
	 * Same field name as in BuBanJiaShiZheng, but the two classes share no type, so values must be
	 * copied across by hand.
	 */
	private String mailCode;
	private String userName;

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGdPhone() {
		return gdPhone;
	}

	public void setGdPhone(String gdPhone) {
		this.gdPhone = gdPhone;
	}

	public String getHphm() {
		return hphm;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	public String getHpzl() {
		return hpzl;
	}

	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}

	public String getLxAddress() {
		return lxAddress;
	}

	public void setLxAddress(String lxAddress) {
		this.lxAddress = lxAddress;
	}

	public String getMailCode() {
		return mailCode;
	}

	public void setMailCode(String mailCode) {
		this.mailCode = mailCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
