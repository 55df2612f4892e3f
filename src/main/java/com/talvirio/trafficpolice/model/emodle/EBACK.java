package com.talvirio.trafficpolice.model.emodle;

/**
 * Whether a receipt is needed: the needreceipt code and the text shown.
 */
public enum EBACK {

	_YES("1", "是"),
	_NO("0", "否");

	private final String code;
	private final String description;

	private EBACK(String code, String description) {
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
