/*
 * Extends BuBanJiaShiZheng with one extra string field, lxAddress, exposed through a plain getter
 * and setter.
 */
package com.talvirio.trafficpolice.model;

public class InfoChangeBuBanJiaShiZheng extends BuBanJiaShiZheng{

	private static final long serialVersionUID = 1L;
	private String lxAddress;
	
	public String getLxAddress() {
		return lxAddress;
	}
	public void setLxAddress(String lxAddress) {
		this.lxAddress = lxAddress;
	}

	
}
