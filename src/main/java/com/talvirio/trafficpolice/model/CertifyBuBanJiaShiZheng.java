/*
 * Adds two fields to BuBanJiaShiZheng's data: a date kept as a string and an EBACK value, both
 * null until set.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.model.emodle.EBACK;

/**
 * 补办驾驶证信息
 */
public class CertifyBuBanJiaShiZheng extends BuBanJiaShiZheng {
	
	/**
	 * Fixes this subclass's own serialization version.
	 */
	private static final long serialVersionUID = 1L;
	private String firstTakeDate;// 初次领取驾驶证日期
	private EBACK isBack;// 证件是否回收
	
	public String getFirstTakeDate() {
		return firstTakeDate;
	}
	public void setFirstTakeDate(String firstTakeDate) {
		this.firstTakeDate = firstTakeDate;
	}
	public EBACK getIsBack() {
		return isBack;
	}
	public void setIsBack(EBACK isBack) {
		this.isBack = isBack;
	}
    
}
