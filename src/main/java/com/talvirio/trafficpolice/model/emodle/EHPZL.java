/*
 * Pairs each two-digit vehicle category code string with a Chinese description. The constants are
 * not declared in code order: _02 comes first with ordinal 0 and _01 second, so ordinal() cannot
 * stand in for the code.
 */
package com.talvirio.trafficpolice.model.emodle;

public enum EHPZL {
	
	_02("02","小型汽车"),
	_01("01","大型汽车"),
	_04("04","领馆汽车"),
	_06("06","外籍汽车"),
	_07("07","普通摩托车"),
	_08("08","轻便摩托车"),
	_10("10","领馆摩托车"),
	_11("11","境外摩托车"),
	_12("12","外籍摩托车"),
	_13("13","低速车"),
	_14("14","拖拉机"),
	_15("15","挂车"),
	_16("16","教练汽车"),
	_17("17","教练摩托车"),
	_18("18","试验汽车"),
	_19("19","试验摩托车"),
	_25("25","原农机号牌");

	private String code;
	private String description;
	
	private EHPZL(String code,String description){
		this.code=code;
		this.description=description;
	}
	public String getCode() {
		return code;
	}
	/**
	 * An enum constant is a single shared instance, so this setter changes the code seen
	 * everywhere in the application.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
