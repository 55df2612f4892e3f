/*
 * Serializable bundle carried in fragment arguments under the key data. PaPreFragment turns its
 * map into query parameters and adds source, app key and app sign as packagename, appkey and
 * appsign.
 */
package com.pingan.bank.apps.pingan_weixin.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 传给支付页面的数据：商户参数与应用的来源、签名和key
 */
public class SerializableData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Declared as HashMap, which is Serializable, so the whole object can be serialized.
	 */
	private HashMap<String, String> mapData;
	private String source;
	private String appSign;
	private String appKey;

	public HashMap<String, String> getMapData() {
		return mapData;
	}

	public void setMapData(HashMap<String, String> mapData) {
		this.mapData = mapData;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getAppSign() {
		return appSign;
	}

	public void setAppSign(String appSign) {
		this.appSign = appSign;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
