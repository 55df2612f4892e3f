package com.talvirio.trafficpolice.model.emodle;

/**
 * The business kind of a bank payment: vehicle (JDC) or driving licence (JSZ).
 */
public enum EWBBussinessType {

	_JDC("JDC", "机动车业务"),
	_JSZ("JSZ", "驾驶证业务");

	private final String code;
	private final String description;

	private EWBBussinessType(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
