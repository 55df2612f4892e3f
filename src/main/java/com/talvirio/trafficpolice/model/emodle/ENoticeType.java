package com.talvirio.trafficpolice.model.emodle;

/**
 * The notice kinds: the noticeType code that the server filters by, and the tab name.
 */
public enum ENoticeType {

	_1("1", "车管"),
	_2("2", "出入境"),
	_3("3", "户政"),
	_4("4", "高速"),
	_5("5", "交通违法");

	private final String code;
	private final String description;

	private ENoticeType(String code, String description) {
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
