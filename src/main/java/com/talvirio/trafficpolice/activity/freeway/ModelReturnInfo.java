/*
 * Carries the user verification info, return code, return time and return message of a server
 * reply as strings, each null until its setter is called.
 */
package com.talvirio.trafficpolice.activity.freeway;

public class ModelReturnInfo {
	// 用户验证信息
	private String userSdn;
	// 返回码
	private String returnCode;
	// 返回时间
	private String returnTime;
	// 返回消息
	private String returnMsg;

	public void setUserSdn(String userSdn) {
		this.userSdn = userSdn;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnTime() {
		return returnTime;
	}

	public String getUserSdn() {
		return userSdn;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

}
