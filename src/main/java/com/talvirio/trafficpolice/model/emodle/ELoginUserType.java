package com.talvirio.trafficpolice.model.emodle;

/**
 * How the user signed in: the loginType saved with the user.
 */
public enum ELoginUserType {

	_1(1, "手机号登录"),
	_2(2, "驾驶证登录"),
	_3(3, "账号登录");

	private final int code;
	private final String description;

	private ELoginUserType(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
