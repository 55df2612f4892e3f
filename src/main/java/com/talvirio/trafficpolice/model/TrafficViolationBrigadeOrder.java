/*
 * Holds one brigade's details as String fields and turns org.json input into a list through
 * GsonHelper: a JSONArray converts as a whole, a JSONObject becomes a one-item list, and null or
 * any other type gives an empty list.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficViolationBrigadeOrder implements Serializable {
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1356396345936455408L;
    private String ADDRESS;
	private String BRIGADE_NO;
	/**
	 * Coordinates are kept as text, so code that uses them as numbers must parse LATITUDE and
	 * LONGITUDE and cope with null or malformed values.
	 */
	private String LATITUDE;
	private String LONGITUDE;
	private String NAME;
	private String PHONE;
	private String SYKYZS;
	private String YYZS;
	/**
	 * For a JSONArray the starting empty list is discarded and fromJsonList's result is returned
	 * directly.
	 */
	public static List<TrafficViolationBrigadeOrder> parseArrayList(Object obj) {

		List<TrafficViolationBrigadeOrder> list = new ArrayList<TrafficViolationBrigadeOrder>();
		if (obj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(obj.toString(),
					new TrafficViolationBrigadeOrderListToken().getType());
		} else if (obj instanceof JSONObject) {
			TrafficViolationBrigadeOrder order = GsonHelper.getInstance()
					.fromJson(obj.toString(), TrafficViolationBrigadeOrder.class);
			// Skips a null parse result so no null entry is added.
			if (order != null)
				list.add(order);
		}
		return list;
	}
	
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	public String getBRIGADE_NO() {
		return BRIGADE_NO;
	}
	public void setBRIGADE_NO(String bRIGADE_NO) {
		BRIGADE_NO = bRIGADE_NO;
	}
	public String getLATITUDE() {
		return LATITUDE;
	}
	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}
	public String getLONGITUDE() {
		return LONGITUDE;
	}
	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getPHONE() {
		return PHONE;
	}
	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}
	public String getSYKYZS() {
		return SYKYZS;
	}
	public void setSYKYZS(String sYKYZS) {
		SYKYZS = sYKYZS;
	}
	public String getYYZS() {
		return YYZS;
	}
	public void setYYZS(String yYZS) {
		YYZS = yYZS;
	}
	
}
