/*
 * Extends BuBanJiaShiZheng with four more String fields, each with a plain getter and setter and
 * no validation.
 */
package com.talvirio.trafficpolice.model;

/**
 * 补办机动车驾驶证必要参数（源地驾驶证丢失,在当地补办）
 * 
 * 
 */
public class ZRHZBuBanJiaShiZheng extends BuBanJiaShiZheng {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	// 源地驾驶证丢失补办:
	private String beforDriverNumber;// 原地机动车驾驶证档案编号
	private String beforCaseNumber;// 原地驾驶人所在县市区代号
	private String beforFZJG;// 原地驾驶证申领地
	/**
	 * Like the other three fields, stays null until its setter is called, so code reading it must
	 * handle null.
	 */
	private String zxNumber;//注销证明单号	
	public String getBeforDriverNumber() {
		return beforDriverNumber;
	}

	public void setBeforDriverNumber(String beforDriverNumber) {
		this.beforDriverNumber = beforDriverNumber;
	}

	public String getBeforCaseNumber() {
		return beforCaseNumber;
	}

	public void setBeforCaseNumber(String beforCaseNumber) {
		this.beforCaseNumber = beforCaseNumber;
	}

	public String getBeforFZJG() {
		return beforFZJG;
	}

	public void setBeforFZJG(String beforFZJG) {
		this.beforFZJG = beforFZJG;
	}

	public String getZxNumber() {
		return zxNumber;
	}

	public void setZxNumber(String zxNumber) {
		this.zxNumber = zxNumber;
	}

}
