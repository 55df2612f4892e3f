/*
 * A serializable bean of nine String fields with plain getters and setters, each null until set,
 * with no validation or conversion.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class BusinessTypesModel implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable when fields are added; the added fields then
	 * come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String areaCode;
	private String businessTypeCode;
	private String businessTypeName;
	/**
	 * Hall and business type each have a code and a name held separately; no method keeps a code
	 * and its name consistent.
	 */
	private String hallCode;
	private String hallName;
	private String idCard;
	private String name;
	/**
	 * Both yyrq and yysj are raw text; nothing here parses them, so their format is whatever the
	 * setter was given.
	 */
	private String yyrq;
	private String yysj;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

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

	public String getHallCode() {
		return hallCode;
	}

	public void setHallCode(String hallCode) {
		this.hallCode = hallCode;
	}

	public String getHallName() {
		return hallName;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	public String getYysj() {
		return yysj;
	}

	public void setYysj(String yysj) {
		this.yysj = yysj;
	}
}
