/*
 * A serializable pair of police code and name, with a static parser that turns a JSON array or
 * object into a list of them through GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class PoliceOffice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String policeCode;
	private String policeName;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<PoliceOffice> parseViolation(Object result) {
		List<PoliceOffice> list = new ArrayList<PoliceOffice>();
		// Only JSONArray and JSONObject are handled; a null or JSONObject.NULL result returns the
		// empty list, and a single object gives a list of size 1.
		if (result instanceof JSONArray) {
			List<PoliceOffice> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new PoliceOfficeListToken().getType());
			// A non-null list from the helper replaces the fresh one and goes to the caller
			// unchanged.
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			PoliceOffice item = GsonHelper.getInstance().fromJson(result.toString(), PoliceOffice.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	public String getPoliceCode() {
		return policeCode;
	}

	public void setPoliceCode(String policeCode) {
		this.policeCode = policeCode;
	}

	public String getPoliceName() {
		return policeName;
	}

	public void setPoliceName(String policeName) {
		this.policeName = policeName;
	}
}
