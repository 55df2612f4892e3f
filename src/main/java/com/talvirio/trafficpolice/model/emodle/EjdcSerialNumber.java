/*
 * Fixed table of business codes, each pairing a four-digit code string with a Chinese description,
 * read through the getters.
 */
package com.talvirio.trafficpolice.model.emodle;

/**
 *
 * 描述: 业务编号
 */
public enum EjdcSerialNumber {
	_code_1("0111","补领机动车行驶证"),
	_code_2("0112","换领机动车行驶证"),
	_code_3("0101","补领机动车号牌"),
	_code_4("0102","换领机动车号牌"),
	_code_5("0103","申请临时行驶车号牌"),
	_code_6("0121","换领机动车登记证书"),
	_code_7("0122","补换领机动车检验合格标志"),
	_code_8("0123","委托核发机动车检验合格标志"),
	_code_9("0301","变更机动车所有人联系方式");
	
	private String code,description;

	private EjdcSerialNumber(String code,String description) {
		this.code =code;
		this.description=description;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The setters change the single shared enum constant, so a new value is seen by every caller
	 * in the process.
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
