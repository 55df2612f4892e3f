/*
 * Writes a received SMS code straight into the home page activity's captcha input field.
 */
package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.utils.SmsCodeListener;

class ActivityTextCallback implements SmsCodeListener {

	final HomePageActivity activity;

	ActivityTextCallback(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onCodeReceived(String code) {
		activity.captchaEdit.setText(code);
	}
}
