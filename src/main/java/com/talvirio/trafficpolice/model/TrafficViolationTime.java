/*
 * Describes one booking slot as nine String fields and three int fields; parseArrayList turns
 * org.json input into a list of slots using the TrafficViolationTimeListType token.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 预约时段Model
 */
public class TrafficViolationTime implements Serializable{

	private String BOOKING_TYPE;
	private String DDBH;
	private String JSSJ;
	private String KSSJ;
	private String KYYS;
	private String KYYSMC;
	/**
	 * KYZS, XH and YYYS are ints, so a slot whose values were never set reports 0, the same as a
	 * real 0.
	 */
	private int KYZS;
	private String SFKYY;
	private String SJD;
	private int XH;
	private String YYRQ;
	private int YYYS;
	
	public int getXH() {
		return XH;
	}
	public void setXH(int xH) {
		XH = xH;
	}
	public String getKSSJ() {
		return KSSJ;
	}
	public void setKSSJ(String kSSJ) {
		KSSJ = kSSJ;
	}
	public String getJSSJ() {
		return JSSJ;
	}
	public void setJSSJ(String jSSJ) {
		JSSJ = jSSJ;
	}
	public String getSJD() {
		return SJD;
	}
	public void setSJD(String sJD) {
		SJD = sJD;
	}
	
	/**
	 * 是否可以预约 1可预约,0不可预约
	 * @return
	 */
	public String getSFKYY() {
		return SFKYY;
	}
	public void setSFKYY(String sFKYY) {
		SFKYY = sFKYY;
	}
	public String getYYRQ() {
		return YYRQ;
	}
	public void setYYRQ(String yYRQ) {
		YYRQ = yYRQ;
	}
	public String getDDBH() {
		return DDBH;
	}
	public void setDDBH(String dDBH) {
		DDBH = dDBH;
	}
	public String getKYYS() {
		return KYYS;
	}
	public void setKYYS(String kYYS) {
		KYYS = kYYS;
	}
	public String getKYYSMC() {
		return KYYSMC;
	}
	public void setKYYSMC(String kYYSMC) {
		KYYSMC = kYYSMC;
	}
	public int getKYZS() {
		return KYZS;
	}
	public void setKYZS(int kYZS) {
		KYZS = kYZS;
	}
	public int getYYYS() {
		return YYYS;
	}
	public void setYYYS(int yYYS) {
		YYYS = yYYS;
	}
	/**
	 * 客运or 农运
	 * @return
	 */
	public String getBOOKING_TYPE() {
		return BOOKING_TYPE;
	}
	
	public void setBOOKING_TYPE(String bOOKING_TYPE) {
		BOOKING_TYPE = bOOKING_TYPE;
	}
	
	/**
	 * A JSONArray yields fromJsonList's list, a single JSONObject a one-element list, and null or
	 * another type an empty list.
	 */
	public static List<TrafficViolationTime> parseArrayList(Object obj){
		List<TrafficViolationTime> list = new ArrayList<TrafficViolationTime>();
		if (obj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(obj.toString(),
					new TrafficViolationTimeListType().getType());
		} else if (obj instanceof JSONObject) {
			TrafficViolationTime order = GsonHelper.getInstance()
					.fromJson(obj.toString(), TrafficViolationTime.class);
			if (order != null)
				list.add(order);
		}
		return list;
	}
	
}
