/*
 * Receives a verification code read from an incoming SMS and places it in the phone-binding
 * screen's captcha field.
 */
package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.utils.SmsCodeListener;

class CaptchaTextSetter implements SmsCodeListener {
	CaptchaTextSetter(ActivityRealLoginBindPhoneNum activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCodeReceived(String code) {
		
		// 将获取的验证码填至输入框
		activity.captchaEdit.setText(code);
	}

	final ActivityRealLoginBindPhoneNum activity;
}
