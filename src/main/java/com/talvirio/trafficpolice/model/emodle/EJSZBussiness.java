/*
 * Maps four-digit driving licence business codes to Chinese descriptions. Declaration order
 * differs from code order: _YXQM, with code 0202, is the fifth constant.
 */
package com.talvirio.trafficpolice.model.emodle;

public enum EJSZBussiness {
	
	_BLJSZ("0201","补领机动车驾驶证"),
	_ZYJD("0204","自愿降低准驾车型换证"),
	_ZRHZ("0205","驾驶证转入换证"),
	_SHHZ("0207","驾驶证损毁更换证"),
	_YXQM("0202","有效期满换证"),
	_DDGDNL("0203","达到规定年龄换证"),
	_XXBG("0206","驾驶证信息变更换证"),
	_TJSTTJ("0208","提交身体条件证明"),
	_BGLXFS("0302","变更驾驶人联系方式");
	
	private String code;
	private String description;
	
	private EJSZBussiness(String code,String description){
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
