/*
 * Handles the server's reply to a captcha request and turns it into handler messages. A reply with
 * a body and a return code equal to EReturnCode._1 posts message 22 with the captcha text. A JSON
 * or number parse failure, or a transport error, posts message 10, which shows a network toast and
 * re-enables the captcha button. The login button is made clickable again whenever a reply
 * arrives.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class CaptchaResponseCallback extends ResponseCallback {

	final HomePageActivity activity;

	CaptchaResponseCallback(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSuccess(Object tag, String json) {
		Log.i("xxxx", "response: " + json);
		activity.loginButton.setClickable(true);
		try {
			JSONObject response = new JSONObject(json);
			// A well-formed reply with no body, or with a different return code, posts nothing.
			if (response.has("body")
					&& EReturnCode._1.getReturnCode() == Integer.parseInt(response
					.getString("returnCode"))) {
				Message msg = activity.messageHandler.obtainMessage();
				try {
					// A missing captcha string is swallowed here, and message 22 still goes out
					// with a null obj; the handler checks obj for null.
					msg.obj = response.getJSONObject("body")
							.getString("captcha");
				} catch (Exception e) {
					e.printStackTrace();
				}
				msg.what = 22;
				activity.messageHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = activity.messageHandler.obtainMessage();
			msg.what = 10;
			activity.messageHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object tag, Exception ex) {
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 10;
		activity.messageHandler.sendMessage(msg);
	}
}
