/*
 * Wraps one violation photo string and builds it from a JSONObject through GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class ViolationImage implements Serializable{
	
	private static final long serialVersionUID = 1638527269538131966L;
	private String viophotostr1;
	
	/**
	 * Returns null rather than throwing: for null input, for anything that is not a JSONObject,
	 * and when parsing throws, in which case the stack trace is printed and the exception goes no
	 * further.
	 */
	public static ViolationImage parseViolation(Object obj){
		ViolationImage violation=null;
		if(obj != null){
			try {
				if(obj instanceof JSONObject){
					violation = GsonHelper.getInstance().fromJson(obj.toString(),ViolationImage.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return violation;
	}

	public String getViophotostr1() {
		return viophotostr1;
	}

	public void setViophotostr1(String viophotostr1) {
		this.viophotostr1 = viophotostr1;
	}

	
	
}
