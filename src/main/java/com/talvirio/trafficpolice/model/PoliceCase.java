/*
 * Holds two strings, jg and sccxsj, and builds an instance from a JSONObject by passing its text
 * to the Gson from GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

import org.json.JSONObject;

import com.talvirio.trafficpolice.utils.GsonHelper;

public class PoliceCase implements Serializable {
	private static final long serialVersionUID = -3099730336908369757L;
	private String jg;
	private String sccxsj;
	public String getJg() {
		return jg;
	}
	public void setJg(String jg) {
		this.jg = jg;
	}
	public String getSccxsj() {
		return sccxsj;
	}
	public void setSccxsj(String sccxsj) {
		this.sccxsj = sccxsj;
	}
	
	
	public static PoliceCase parseViolation(Object jsonObj) {
		PoliceCase result = null;
		try {
			// Only JSONObject input is converted; null or any other type returns null, as does a
			// failed conversion after its stack trace is printed.
			if (jsonObj != null && jsonObj instanceof JSONObject) {
				result = GsonHelper.getInstance().fromJson(jsonObj.toString(),
						PoliceCase.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
