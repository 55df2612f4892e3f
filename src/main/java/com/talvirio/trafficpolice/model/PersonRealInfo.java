/*
 * Holds one person's identity and application record, and builds a list of them from JSON array
 * text with org.json. Each array element must be an object that carries all six keys.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonRealInfo implements Serializable {

	/**
	 * 证件号码
	 */
	private String ZJHM;
	/**
	 * 证件类型
	 */
	private String ZJLX;
	/**
	 * 出生日期
	 */
	private String CSRQ;
	/**
	 * 当事人姓名
	 */
	private String XM;
	/**
	 * 申请表受理编号
	 */
	private String SLBH;
	/**
	 * 户口受理编号
	 */
	private String HKSLBH;

	private static final long serialVersionUID = 2684706942763659173L;

	public String getZJHM() {
		return ZJHM;
	}

	public void setZJHM(String zJHM) {
		ZJHM = zJHM;
	}

	public String getZJLX() {
		return ZJLX;
	}

	public void setZJLX(String zJLX) {
		ZJLX = zJLX;
	}

	public String getCSRQ() {
		return CSRQ;
	}

	public void setCSRQ(String cSRQ) {
		CSRQ = cSRQ;
	}

	public String getXM() {
		return XM;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public String getSLBH() {
		return SLBH;
	}

	public void setSLBH(String sLBH) {
		SLBH = sLBH;
	}

	public String getHKSLBH() {
		return HKSLBH;
	}

	public void setHKSLBH(String hKSLBH) {
		HKSLBH = hKSLBH;
	}

	/**
	 * getString throws JSONException for a missing key, and the single catch sits outside the
	 * loop, so the first incomplete element ends parsing. For example, [{all six
	 * keys},{"ZJHM":"1"}] returns one record, and the partly filled second one is dropped.
	 * Malformed text returns an empty list.
	 */
	public static List<PersonRealInfo> parserPersonRealInfo(String jsonText) {
		List<PersonRealInfo> result = new ArrayList<PersonRealInfo>();
		try {
			JSONArray array = new JSONArray(jsonText);
			for (int i = 0; i < array.length(); i++) {
				PersonRealInfo brand = new PersonRealInfo();
				// getJSONObject throws the same JSONException if an element is not an object.
				JSONObject object = array.getJSONObject(i);
				brand.setZJHM(object.getString("ZJHM"));
				brand.setZJLX(object.getString("ZJLX"));
				brand.setCSRQ(object.getString("CSRQ"));
				brand.setXM(object.getString("XM"));
				brand.setSLBH(object.getString("SLBH"));
				brand.setHKSLBH(object.getString("HKSLBH"));
				result.add(brand);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
