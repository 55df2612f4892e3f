/*
 * Turns the login reply into handler messages. A return code equal to EReturnCode._1 posts message
 * 14 with a PersonalInfo holding the trimmed phone number from the input field. Any other code, a
 * parse failure or a transport error posts message 11. Each path first restores the activity as
 * the login button's click listener, so another attempt can be made.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class LoginResponseCallback extends ResponseCallback {

	final HomePageActivity activity;

	LoginResponseCallback(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSuccess(Object tag, String json) {
		Message msg = activity.messageHandler.obtainMessage();
		try {
			JSONObject response = new JSONObject(json);
			System.out.println("login response is" + json);
			if (EReturnCode._1.getReturnCode() == Integer.parseInt(response.getString("returnCode"))) {
				PersonalInfo data = new PersonalInfo();
				// The number is read from the field when the reply arrives, not when the request
				// was sent.
				data.setPhoneNum(activity.phoneNumEdit.getText().toString().trim());
				msg.obj = data;
				msg.what = 14;
				activity.loginButton.setOnClickListener(activity);
			} else {
				activity.loginButton.setOnClickListener(activity);
				msg.what = 11;
			}
		} catch (Exception e) {
			activity.loginButton.setOnClickListener(activity);
			msg.what = 11;
		} finally {
			activity.messageHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object tag, Exception ex) {
		activity.loginButton.setOnClickListener(activity);
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 11;
		activity.messageHandler.sendMessage(msg);
	}
}
