/*
 * Wraps a single String, yyrq, behind a plain getter and setter.
 */
package com.talvirio.trafficpolice.examined.entity;

public class AppointmentDate {
	private String yyrq;

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

}
