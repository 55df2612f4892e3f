/*
 * Maps four-digit motor vehicle business codes to Chinese descriptions of licence, plate and
 * certificate services. The codes are strings, so leading zeros such as in 0111 are kept.
 */
package com.talvirio.trafficpolice.model.emodle;

public enum EJDCBussiness {
	_BLJDC("0111","补领机动车行驶证"),
	_HLJDC("0112","换领机动车行驶证"),
	_BLHP("0101","补领机动车号牌"),
	_HLHP("0102","换领机动车号牌"),
	_SLHP("0103","申领临时行驶车号牌"),
	_HLDJZS("0121","换领机动车登记证书"),
	_JYHGBJ("0122","补/换领机动车检验合格标志"),
	_WTH("0123","委托核发机动车检验合格标志"),
	_BGSYRLXFS("0301","变更机动车所有人联系方式");
	
	private String code;
	private String description;
	
	private EJDCBussiness(String code,String description){
		this.code=code;
		this.description=description;
	}
	public String getCode() {
		return code;
	}
	/**
	 * Changes the code of this single shared constant for the whole application.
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
