/*
 * Extends BuBanJiaShiZheng with one EZJCX field and its getter and setter; the field stays null
 * until setCanDriverCarType is called.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.model.emodle.EZJCX;

/**
 * 补办机动车驾驶证必要参数（机动车驾驶证被盗抢补领）
 * 
 * 
 */
public class ZiYuanBuBanJiaShiZheng extends BuBanJiaShiZheng {

	private static final long serialVersionUID = 1L;

	// 原驾驶证记录证明:
	private EZJCX canDriverCarType;// 原驾驶证准驾车型

	public EZJCX getCanDriverCarType() {
		return canDriverCarType;
	}

	public void setCanDriverCarType(EZJCX canDriverCarType) {
		this.canDriverCarType = canDriverCarType;
	}

}
