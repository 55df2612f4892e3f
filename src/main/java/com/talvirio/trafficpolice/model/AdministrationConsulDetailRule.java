/*
 * Holds five string fields of a rule entry, and parseInfo turns a JSON array of such entries into
 * a list with one instance per element, in array order.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdministrationConsulDetailRule implements Serializable {
	private static final long serialVersionUID = 1L;
	private String biztypeId;
	private String id;
	private String modeId;
	private String regionId;
	private String ruleValue;
	
	public String getBiztypeId() {
		return biztypeId;
	}
	public void setBiztypeId(String biztypeId) {
		this.biztypeId = biztypeId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getModeId() {
		return modeId;
	}
	public void setModeId(String modeId) {
		this.modeId = modeId;
	}
	public String getRegionId() {
		return regionId;
	}
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}
	public String getRuleValue() {
		return ruleValue;
	}
	public void setRuleValue(String ruleValue) {
		this.ruleValue = ruleValue;
	}
	
	/**
	 * Always returns a list. Missing keys become empty strings through optString. Elements are
	 * read with getJSONObject, so a non-object element throws JSONException. That exception is
	 * caught and printed, and the method returns only the rules parsed before it. For example,
	 * [{..}, "x"] yields a one-element list.
	 */
	public static java.util.LinkedList<AdministrationConsulDetailRule> parseInfo(String info){
		java.util.LinkedList<AdministrationConsulDetailRule> types = new java.util.LinkedList<AdministrationConsulDetailRule>();
		try {
			JSONArray array = new JSONArray(info);
			if(array != null && array.length() > 0){
				for(int i = 0; i<array.length(); i++){
					JSONObject json = array.getJSONObject(i);
					AdministrationConsulDetailRule type = new AdministrationConsulDetailRule();
					type.setBiztypeId(json.optString("biztypeId"));
					type.setId(json.optString("id"));
					type.setModeId(json.optString("modeId"));
					type.setRegionId(json.optString("regionId"));
					type.setRuleValue(json.optString("ruleValue"));
					
					types.add(type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return types;
	}
}
