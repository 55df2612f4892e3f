/*
 * Serializable holder of six strings, all null until their setters run, with plain getters and
 * setters and no other logic.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class CarChangeAllFenSuo implements Serializable {

	/**
	 * 分所编号
	 */
	private String fsbh;
	/**
	 * 分所名称
	 */
	private String fsmc;
	/**
	 * 分所地址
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
	 * Same name as the xzq in CarChange and CarChangeFensuoItem, as are the other five fields, so
	 * values can be copied across by matching setter.
	 */
	private String xzq;
	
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
	public String getXzq() {
		return xzq;
	}
	public void setXzq(String xzq) {
		this.xzq = xzq;
	}
	
	
    
}
