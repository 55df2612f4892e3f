/*
 * Serializable holder for a booking's business number, online booking code, booking date and time,
 * and an address, all kept as unparsed strings.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ApplyMode implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * changes; changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = -3135819063918864118L;
	
	private String YYYWBH;//预约业务编号
	private String BOOKINGCODE;//网上预约编号
	private String WSYYRQ;//网上预约日期
	private String WSYYSJ;//网上预约时间
	private String Address;
	public String getYYYWBH() {
		return YYYWBH;
	}
	public void setYYYWBH(String value) {
		this.YYYWBH = value;
	}
	public String getBOOKINGCODE() {
		return BOOKINGCODE;
	}
	public void setBOOKINGCODE(String value) {
		this.BOOKINGCODE = value;
	}
	public String getWSYYRQ() {
		return WSYYRQ;
	}
	public void setWSYYRQ(String value) {
		this.WSYYRQ = value;
	}
	public String getWSYYSJ() {
		return WSYYSJ;
	}
	public void setWSYYSJ(String value) {
		this.WSYYSJ = value;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String value) {
		this.Address = value;
	}
	
	
	
}
