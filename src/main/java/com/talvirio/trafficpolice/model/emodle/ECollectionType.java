package com.talvirio.trafficpolice.model.emodle;

/**
 * What a favourite is: the favoritesType code sent with it.
 */
public enum ECollectionType {

	_code_1("1", "路况"),
	_code_2("2", "高速路况"),
	_code_3("3", "城市路况");

	private final String code;
	private final String description;

	private ECollectionType(String code, String description) {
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
