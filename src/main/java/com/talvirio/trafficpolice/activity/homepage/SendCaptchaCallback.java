/*
 * Handles the reply to a captcha request. A success code with a body sends code 3 to the
 * activity's handler, carrying the returned captcha or null, which starts the resend countdown.
 * Any other code, a missing body, a parse error or a failed request sends code 5.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SendCaptchaCallback extends ResponseCallback {
	SendCaptchaCallback(ActivityRealLoginBindPhoneNum activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("xxxx", "response: " + response);

		try {
			JSONObject jsonObject = new JSONObject(response);
			// Both the body key and a success returnCode are required; the && stops at a missing
			// body before the code is parsed.
			if (jsonObject.has("body")
					&& EReturnCode._1.getReturnCode() == Integer
							.parseInt(jsonObject.getString("returnCode"))) {
				String captcha = null;
				
				Message msg = activity.handler.obtainMessage();
				// 防止无验证码返回的情况，使解析和发送消息相分离
				try {
					captcha = jsonObject.getJSONObject("body").getString(
							"captcha");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Null when the body has no captcha string, so the countdown still starts.
				msg.obj = captcha;
				msg.what = 3;
				activity.handler.sendMessage(msg);
			} else {
				// 提示器发验证码失败
				Message msg = activity.handler.obtainMessage();
				msg.what = 5;
				activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// 提示器发验证码失败
			Message msg = activity.handler.obtainMessage();
			msg.what = 5;
			activity.handler.sendMessage(msg);
		}
	}
	
	@Override
    public void onError(Object tag, Exception e) {
		
		// 提示器发验证码失败
		Message msg = activity.handler.obtainMessage();
		msg.what = 5;
		activity.handler.sendMessage(msg);
	}
	
	final ActivityRealLoginBindPhoneNum activity;
};
