/*
 * Serializable holder for one appointment lookup: reservation number, handling site, plate number
 * and type, date, period, state and a password, all as strings. No serialVersionUID is declared,
 * so the JVM derives one from the class's shape, and any change to the class stops older
 * serialized instances from being read back.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

//查询预约实体类
public class AppointmentQuery implements Serializable {

	private String reservationNumber;//预约号
	private String bookingSite;//处理地点
	private String licensNumber;//车牌号码
	private String plateType;//号牌种类
	private String reservationDate;//预约日期
	private String reservationPeriod;//预约时段
	private String state;//状态
	private String password;
	public String getReservationNumber() {
		return reservationNumber;
	}
	public void setReservationNumber(String reservationNumber) {
		this.reservationNumber = reservationNumber;
	}
	public String getBookingSite() {
		return bookingSite;
	}
	public void setBookingSite(String bookingSite) {
		this.bookingSite = bookingSite;
	}
	public String getLicensNumber() {
		return licensNumber;
	}
	public void setLicensNumber(String licensNumber) {
		this.licensNumber = licensNumber;
	}
	public String getPlateType() {
		return plateType;
	}
	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}
	public String getReservationDate() {
		return reservationDate;
	}
	public void setReservationDate(String reservationDate) {
		this.reservationDate = reservationDate;
	}
	public String getReservationPeriod() {
		return reservationPeriod;
	}
	public void setReservationPeriod(String reservationPeriod) {
		this.reservationPeriod = reservationPeriod;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getPassword()
	{
	    return password;
	}
	public void setPassword(String password)
	{
	    this.password = password;
	}

	/**
	 * Prints every field except password, so text built from toString, such as a log line, does
	 * not include it; a new field appears here only if it is added by hand.
	 */
	@Override
	public String toString() {
		return "AppointmentQuery [reservationNumber=" + reservationNumber
				+ ", bookingSite=" + bookingSite + ", licensNumber="
				+ licensNumber + ", plateType=" + plateType
				+ ", reservationDate=" + reservationDate
				+ ", reservationPeriod=" + reservationPeriod + ", state="
				+ state + "]";
	}
	
	
}
