/*
 * Serializable value holder whose fields parallel the columns of YUEXINGZHE_APPDATA_TB: a phone
 * number, provider and app ids, activation and expiry dates kept as strings, and fourSTel.
 */
package com.talvirio.android.hightway.database;

import java.io.Serializable;

public class ModelAppData implements Serializable {

	/**
	 * A fixed value keeps serialized instances readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String appTel;// 电话号码
	private int appId;// 应用平台ID
	private int appProvider;// 运营商ID
	private String appActiveDate;// 激活日期
	private String appExpireDate;// 到期日期

	/**
	 * Public, unlike the other fields, so it can be read or set directly as well as through its
	 * accessors.
	 */
	public String fourSTel;

	/**
	 * Mind the argument order: appId comes before appProvider, and both are ints, so swapping them
	 * still compiles.
	 */
	public ModelAppData(String appTel, int appId, int appProvider,
			String appActiveDate, String appExpireDate, String fourSTel) {
		super();
		this.appTel = appTel;
		this.appId = appId;

		this.appProvider = appProvider;

		this.appActiveDate = appActiveDate;
		this.appExpireDate = appExpireDate;
		this.fourSTel = fourSTel;
	}

	public ModelAppData() {
		super();
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppProvider(int appProvider) {
		this.appProvider = appProvider;
	}

	public void setAppTel(String appTel) {
		this.appTel = appTel;
	}

	public int getAppId() {
		return appId;
	}

	public int getAppProvider() {
		return appProvider;
	}

	public String getAppTel() {
		return appTel;
	}

	public void setAppActiveDate(String appActiveDate) {
		this.appActiveDate = appActiveDate;
	}

	public void setAppExpireDate(String appExpireDate) {
		this.appExpireDate = appExpireDate;
	}

	public String getAppActiveDate() {
		return appActiveDate;
	}

	public String getAppExpireDate() {
		return appExpireDate;
	}

	public void setFourSTel(String fourSTel) {
		this.fourSTel = fourSTel;
	}

	public String getFourSTel() {
		return fourSTel;
	}

}
