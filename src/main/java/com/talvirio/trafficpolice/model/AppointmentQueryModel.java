/*
 * Serializable record of eight text fields with plain getters and setters. Values are stored
 * unchanged and never validated, so a field that was never set stays null.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class AppointmentQueryModel implements Serializable {

	/**
	 * Date and time are separate strings and neither is parsed; combining them is left to the
	 * caller.
	 */
	private String appointmentDate;
	private String appointmentTime;
	private String bookingBusiness;
	private String licensePlateNumber;
	/**
	 * Stored and serialized as plain text along with the other fields.
	 */
	private String password;
	/**
	 * The reservation number and the password are separate fields, and nothing here pairs them.
	 */
	private String reservationNumber;
	private String reservationTeam;
	/**
	 * State is free text; no values are defined here.
	 */
	private String state;

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public String getAppointmentTime() {
		return appointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public String getBookingBusiness() {
		return bookingBusiness;
	}

	public void setBookingBusiness(String bookingBusiness) {
		this.bookingBusiness = bookingBusiness;
	}

	public String getLicensePlateNumber() {
		return licensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		this.licensePlateNumber = licensePlateNumber;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getReservationNumber() {
		return reservationNumber;
	}

	public void setReservationNumber(String reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	public String getReservationTeam() {
		return reservationTeam;
	}

	public void setReservationTeam(String reservationTeam) {
		this.reservationTeam = reservationTeam;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
