/*
 * Serializable entry type for CarChangeFensuo's list: string fields plus an int sykys, each with a
 * plain getter and setter and no checks.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

/**
 * 车辆变更 --- 分所模型
 */
public class CarChangeFensuoItem implements Serializable {
	
	/**
	 * Fixed version stamp, so instances serialized earlier still load after compatible edits;
	 * changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = -3979656586591028186L;
	
	/**
	 * 分所编号
	 */
	private String fsbh;
	/**
	 * 分所名称
	 */
	private String fsmc;
	
	/**
	 * 地址
	 */
	private String fsdz;
	/**
	 * 联系电话
	 */
	private String fslxdh;
	/**
	 * 车辆厂牌
	 */
	private String clcd;
	/**
	 * 可预约数
	 */
	private int sykys;
	/**
	 * 经度
	 */
	private String jd;
	/**
	 * 纬度
	 */
	private String wd;
	
	/**
	 * Starts as a fixed label while sykys starts at 0; setting one does not update the other.
	 */
	private String sykysmc = "不可预约";
	
	private String xzq;
	
	public String getXzq() {
		return xzq;
	}


	public void setXzq(String xzq) {
		this.xzq = xzq;
	}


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


	public String getClcd() {
		return clcd;
	}


	public void setClcd(String clcd) {
		this.clcd = clcd;
	}


	/**
	 * An unset count and an explicit zero both read as 0.
	 */
	public int getSykys() {
		return sykys;
	}


	public void setSykys(int sykys) {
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
