/*
 * Serializable holder of a single title string, with a plain getter and setter and a fixed serial
 * version.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class AdministrationConsulInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
