/*
 * Holds twelve String fields as a Serializable bean, each passed through its getter and setter
 * unchanged, so any field may be null until it is set.
 */
package com.talvirio.trafficpolice.examined.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members;
 * adding, removing or renaming a member changes it, and streams written before the change then
 * fail to deserialize with InvalidClassException.
 */
public class SubstationInfo implements Serializable {

	private String fsbh;
	private String fsmc;
	private String clcd;
	private String fsdz;
	private String fslxdh;
	private String jd;
	private String wd;
	private String sykys;
	private String sykysmc;

	public String getFsbh() {
		return fsbh;
	}

	public void setFsbh(String fsbh) {
		this.fsbh = fsbh;
	}

	public String getFsmc() {
		return fsmc;
	}

	public void setFsmc(String fsmc) {
		this.fsmc = fsmc;
	}

	public String getFsdz() {
		return fsdz;
	}

	public void setFsdz(String fsdz) {
		this.fsdz = fsdz;
	}

	public String getFslxdh() {
		return fslxdh;
	}

	public void setFslxdh(String fslxdh) {
		this.fslxdh = fslxdh;
	}

	/**
	 * xzq, cllx and clxz are declared between accessors, but where a field is declared has no
	 * effect on how the class behaves.
	 */
	private String xzq;

	public String getXzq() {
		return xzq;
	}

	public void setXzq(String xzq) {
		this.xzq = xzq;
	}

	public String getClcd() {
		return clcd;
	}

	public void setClcd(String clcd) {
		this.clcd = clcd;
	}

	private String cllx;

	public String getCllx() {
		return cllx;
	}

	public void setCllx(String cllx) {
		this.cllx = cllx;
	}

	private String clxz;

	public String getClxz() {
		return clxz;
	}

	public void setClxz(String clxz) {
		this.clxz = clxz;
	}

	public String getSykys() {
		return sykys;
	}

	public void setSykys(String sykys) {
		this.sykys = sykys;
	}

	public String getJd() {
		return jd;
	}

	public void setJd(String jd) {
		this.jd = jd;
	}

	public String getWd() {
		return wd;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public String getSykysmc() {
		return sykysmc;
	}

	public void setSykysmc(String sykysmc) {
		this.sykysmc = sykysmc;
	}
}
