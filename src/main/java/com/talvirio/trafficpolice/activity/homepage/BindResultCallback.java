/*
 * Turns the reply to a bind request into a single handler message: code 7 on a success return
 * code, and code 8 on any other code, a parse error or a request error.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class BindResultCallback extends ResponseCallback {
	BindResultCallback(ActivityRealLoginBindPhoneNum activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		// Obtained before parsing so that the finally block sends exactly one message on every
		// path, with 8 set by the catch when parsing throws.
		Message msg = activity.handler.obtainMessage();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int returnCode = Integer.parseInt(jsonObject.getString("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.what = 7;
			} else {
				msg.what = 8;
			}
		} catch (Exception e) {
			msg.what = 8;
		} finally {
			activity.handler.sendMessage(msg);
		}
	}
	
	@Override
	public void onError(Object tag, Exception e) {
		// 发请求出现异常情况
		Message msg = activity.handler.obtainMessage();
		msg.what = 8;
		activity.handler.sendMessage(msg);
	}
	
	final ActivityRealLoginBindPhoneNum activity;
};
