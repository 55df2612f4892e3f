/*
 * Holds the queue counts for one business type (code, name, people waiting, people needed to
 * handle it, and numbers released), all as strings. They are parsed from the "bookingSituations"
 * array inside a JSON object.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingSituationModel implements Serializable {

	private static final long serialVersionUID = -3276557286835776259L;
	private String businessTypeCode;//业务类型代码
	private String businessTypeName;//业务类型名称
	private String waitingNum;//前面等候人数
	private String transactNum;//办理业务所需人数
	private String haspieNum;//放号数
	public String getBusinessTypeCode() {
		return businessTypeCode;
	}
	public void setBusinessTypeCode(String businessTypeCode) {
		this.businessTypeCode = businessTypeCode;
	}
	public String getBusinessTypeName() {
		return businessTypeName;
	}
	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}
	public String getWaitingNum() {
		return waitingNum;
	}
	public void setWaitingNum(String waitingNum) {
		this.waitingNum = waitingNum;
	}
	public String getTransactNum() {
		return transactNum;
	}
	public void setTransactNum(String transactNum) {
		this.transactNum = transactNum;
	}
	public String getHaspieNum() {
		return haspieNum;
	}
	public void setHaspieNum(String haspieNum) {
		this.haspieNum = haspieNum;
	}
	
	/**
	 * Never returns null. Every key is read with getString, so an element missing any of the five
	 * keys throws JSONException. The exception is caught and printed, and the result holds only
	 * the preceding elements. A non-object element fails the cast with an uncaught
	 * ClassCastException. The counts stay strings, so callers must convert them and handle
	 * non-numeric values.
	 */
	public static List<BookingSituationModel> parserBookingSituation(String info){
		List<BookingSituationModel> bss = new ArrayList<BookingSituationModel>();
		try {
			
			JSONObject bo = new JSONObject(info);
			JSONArray array = new JSONArray(bo.getString("bookingSituations"));
			for(int i=0; i<array.length(); i++){
				BookingSituationModel bs = new BookingSituationModel();
				
				JSONObject json = (JSONObject) array.get(i);
				
				// The setters run in a different order from the fields, but each JSON key fills
				// the field of the same name.
				bs.setBusinessTypeCode(json.getString("businessTypeCode"));
				bs.setBusinessTypeName(json.getString("businessTypeName"));
				bs.setHaspieNum(json.getString("haspieNum"));
				bs.setTransactNum(json.getString("transactNum"));
				bs.setWaitingNum(json.getString("waitingNum"));
				
				bss.add(bs);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bss;
	}
	
	
}
