/*
 * Holds the apply number, apply time, status, status text and business type for one application,
 * and parseBusiness turns either a JSON array or a single JSON object into a list of them through
 * GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talvirio.trafficpolice.utils.GsonHelper;

public class BusinessModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String applyno;
	private String applytime;
	private String status;
	private String statusInfo;
	private String biztype;

	/**
	 * Branches on the runtime type. For a JSONArray, its text is deserialized as a whole list
	 * using the list type token. For a JSONObject, its text becomes one instance, which is wrapped
	 * in a one-element list and skipped if null. Any other input, including null or a plain
	 * String, returns an empty list.
	 */
	public static List<BusinessModel> parseBusiness(Object info) {
		List<BusinessModel> businesss = new ArrayList<BusinessModel>();
		if (info instanceof JSONArray) {
			businesss = GsonHelper.getInstance().fromJsonList(
					info.toString(),
					new BusinessModelListToken().getType());
		} else if (info instanceof JSONObject) {
			BusinessModel agency = GsonHelper.getInstance().fromJson(
					info.toString(), BusinessModel.class);
			if (agency != null) {
				businesss.add(agency);
			}
		}
		return businesss;
	}

	public String getApplyno() {
		return applyno;
	}

	public void setApplyno(String applyno) {
		this.applyno = applyno;
	}

	public String getApplytime() {
		return applytime;
	}

	public void setApplytime(String applytime) {
		this.applytime = applytime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

	public String getBiztype() {
		return biztype;
	}

	public void setBiztype(String biztype) {
		this.biztype = biztype;
	}
}
