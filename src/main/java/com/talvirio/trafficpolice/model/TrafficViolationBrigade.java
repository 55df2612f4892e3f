/*
 * Holds one brigade record (address, number, name, phone) and turns a value already parsed by
 * org.json into a list of such records. parseArrayList writes that value back to JSON text and
 * hands it to the shared GsonHelper, with the list type token for an array or the class for a
 * single object.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficViolationBrigade implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String brigade_no;
	private String name;
	private String phone;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<TrafficViolationBrigade> parseArrayList(Object result) {
		List<TrafficViolationBrigade> list = new ArrayList<TrafficViolationBrigade>();
		if (result instanceof JSONArray) {
			// The type token carries the full element type List<TrafficViolationBrigade>, which
			// erasure would otherwise lose.
			List<TrafficViolationBrigade> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new TrafficViolationBrigadeListToken().getType());
			// If the helper gives null, the empty list stays, so the method never returns null.
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			TrafficViolationBrigade item = GsonHelper.getInstance().fromJson(result.toString(), TrafficViolationBrigade.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBrigade_no() {
		return brigade_no;
	}

	public void setBrigade_no(String brigade_no) {
		this.brigade_no = brigade_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
