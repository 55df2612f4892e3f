package com.talvirio.trafficpolice.model.emodle;

/**
 * What a pushed message asks the user to do: the code and its label.
 */
public enum EPushDealType {

	_1("1", "待处理"),
	_2("2", "处理中"),
	_3("3", "已处理");

	private final String code;
	private final String description;

	private EPushDealType(String code, String description) {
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
