/*
 * Serializable wrapper for a single yyrq string, which stays null until setYyrq is called.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

/**
 * 车辆变更 --- 选择日期
 */
public class CarChangeDate implements Serializable {
	
	private String yyrq;

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}
	
}
