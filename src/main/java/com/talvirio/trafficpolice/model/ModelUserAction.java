/*
 * Carries a record of one user action together with device details (IMEI, IMSI, phone number,
 * model and system platform) as private fields with plain setters and getters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class ModelUserAction implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 用户操作功能 
	 */
	private String functionId;
	/**
	 * 手机序列号 IMEI 
	 */
	private String IMEI;
	/**
	 * 手机 SIM 卡号
	 */
	private String IMSI;
	/**
	 * 手机号码
	 */
	private String phoneNum;
	/**
	 *手机型号 
	 */
	private String phoneType;
	/**
	 * 操作系统及版本 
	 */
	private String systemPlatform;
	
	public void setFunctionId(String functionId){
		this.functionId = functionId;
	}
	
	/**
	 * The field keeps the upper-case name IMEI while the parameter is lower-case; the value is
	 * stored unchecked.
	 */
	public void setIMEI(String imei){
		this.IMEI = imei;
	}
	
	public void setIMSI(String imsi){
		this.IMSI = imsi;
	}
	
	public void setPhoneNum(String phoneNum){
		this.phoneNum = phoneNum;
	}
	
	public void setPhoneType(String phoneType){
		this.phoneType = phoneType;
	}
	
	public void setSystemPlatform(String platform){
		this.systemPlatform = platform;
	}
	
	public String  getFunctionId(){
		return functionId;
	}
	
	public String  getIMEI(){
		return IMEI;
	}
	
	public String  getIMSI(){
		return IMSI;
	}
	
	public String  getPhoneNum( ){
		return phoneNum;
	}
	
	public String  getPhoneType(  ){
		return phoneType;
	}
	
	public String  getSystemPlatform(  ){
		return systemPlatform;
	}

	/**
	 * A static accessor that returns the fixed serialVersionUID of 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
