package com.talvirio.trafficpolice.model.emodle;

/**
 * The kind of SMS code asked for: the type sent with the request.
 */
public enum ECaptcha {

	_1("1", "绑定手机");

	private final String type;
	private final String description;

	private ECaptcha(String type, String description) {
		this.type = type;
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}
}
