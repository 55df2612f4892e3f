package com.talvirio.trafficpolice.model.emodle;

/**
 * The freeway areas of the freeway road list, by their code.
 */
public enum EFreewayAreaType {

	_code_0(0, "全部"),
	_code_1(1, "东部"),
	_code_2(2, "西部"),
	_code_3(3, "南部"),
	_code_4(4, "北部");

	private final int code;
	private final String description;

	private EFreewayAreaType(int code, String description) {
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
