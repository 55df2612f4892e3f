/*
 * Serializable record of six text fields with plain getters and setters. Nothing is checked or
 * converted, so each field holds exactly what was set, or null if it was never set.
 */
package com.talvirio.trafficpolice.examined.entity;

import java.io.Serializable;

public class FindExaminedInfoResVO implements Serializable {

	private String carNum;
	private String data;
	private String name;
	private String plateType;
	/**
	 * Status is free text; no allowed values are defined here.
	 */
	private String status;
	private String time;

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlateType() {
		return plateType;
	}

	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
