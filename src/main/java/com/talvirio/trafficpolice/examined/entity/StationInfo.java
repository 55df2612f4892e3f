/*
 * Holds twelve String fields in a plain bean whose getters and setters pass values through
 * unchanged, so any field may be null; several names (zddh, xzq, cllx, clxz, sykys) also appear in
 * ServiceTime or SubstationInfo.
 */
package com.talvirio.trafficpolice.examined.entity;

/**
 * Unlike ServiceTime and SubstationInfo, this class does not implement Serializable, so writing an
 * instance with ObjectOutputStream throws NotSerializableException.
 */
public class StationInfo {

	private String zddh;
	private String zdmc;
	private String zdlxdh;
	private String zddz;
	private String xzq;
	private String sykys;
	private String qdlx;
	private String clxz;
	private String cllx;
	private String hpzl;
	private String rylb;
	private String sykyzsmc;

	/**
	 * Setters store values as given; setting sykys does not update sykyzsmc, nor the reverse.
	 */
	public String getSykyzsmc() {
		return sykyzsmc;
	}

	public void setSykyzsmc(String sykyzsmc) {
		this.sykyzsmc = sykyzsmc;
	}

	public String getCllx() {
		return cllx;
	}

	public void setCllx(String cllx) {
		this.cllx = cllx;
	}

	public String getClxz() {
		return clxz;
	}

	public void setClxz(String clxz) {
		this.clxz = clxz;
	}

	public String getHpzl() {
		return hpzl;
	}

	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}

	public String getQdlx() {
		return qdlx;
	}

	public void setQdlx(String qdlx) {
		this.qdlx = qdlx;
	}

	public String getRylb() {
		return rylb;
	}

	public void setRylb(String rylb) {
		this.rylb = rylb;
	}

	public String getSykys() {
		return sykys;
	}

	public void setSykys(String sykys) {
		this.sykys = sykys;
	}

	public String getXzq() {
		return xzq;
	}

	public void setXzq(String xzq) {
		this.xzq = xzq;
	}

	public String getZddh() {
		return zddh;
	}

	public void setZddh(String zddh) {
		this.zddh = zddh;
	}

	public String getZddz() {
		return zddz;
	}

	public void setZddz(String zddz) {
		this.zddz = zddz;
	}

	public String getZdlxdh() {
		return zdlxdh;
	}

	public void setZdlxdh(String zdlxdh) {
		this.zdlxdh = zdlxdh;
	}

	public String getZdmc() {
		return zdmc;
	}

	public void setZdmc(String zdmc) {
		this.zdmc = zdmc;
	}

}
