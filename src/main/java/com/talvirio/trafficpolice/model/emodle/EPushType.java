package com.talvirio.trafficpolice.model.emodle;

/**
 * The kinds of pushed message: the push_type code and its label.
 */
public enum EPushType {

	_1("1001", "违法提醒"),
	_2("1002", "年审提醒"),
	_3("1003", "换证提醒"),
	_4("1004", "机动车非现场违法");

	private final String code;
	private final String description;

	private EPushType(String code, String description) {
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
