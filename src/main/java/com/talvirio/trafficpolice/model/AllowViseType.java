/*
 * Serializable holder for five string values with plain getters and setters and no parsing or
 * checks; the uppercase field names are used unchanged by their accessors.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class AllowViseType implements Serializable {

	private static final long serialVersionUID = 1L;
	private String SQLB;
	private String CJSY;
	private String MACQZZL;
	private String HKGQZZL;
	private String togetherGoHKGMAC;
	public String getCJSY() {
		return CJSY;
	}
	public void setCJSY(String value) {
		this.CJSY = value;
	}
	public String getHKGQZZL() {
		return HKGQZZL;
	}
	public void setHKGQZZL(String value) {
		this.HKGQZZL = value;
	}
	public String getMACQZZL() {
		return MACQZZL;
	}
	public void setMACQZZL(String value) {
		this.MACQZZL = value;
	}
	public String getTogetherGoHKGMAC() {
		return togetherGoHKGMAC;
	}
	public void setTogetherGoHKGMAC(String togetherGoHKGMAC) {
		this.togetherGoHKGMAC = togetherGoHKGMAC;
	}
	public String getSQLB() {
		return SQLB;
	}
	public void setSQLB(String value) {
		this.SQLB = value;
	}
	
	
	

	
	
}
