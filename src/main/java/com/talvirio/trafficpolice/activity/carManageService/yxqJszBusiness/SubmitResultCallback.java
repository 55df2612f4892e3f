/*
 * Turns the reply to an apply request into a message on the activity's messageHandler. It sends
 * what 17 with the returned applyno when returnCode equals EReturnCode._1's code, and what 18
 * otherwise. Exactly one message is sent per callback, because onSuccess posts from a finally
 * block and onError posts what 18 directly.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SubmitResultCallback extends ResponseCallback {
	final YXQJSZActivityJDCBusinessSendMsg activity;

	SubmitResultCallback(
			YXQJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj, String response) {
		Message message = activity.messageHandler.obtainMessage();

		try {
			JSONObject json = new JSONObject(response);
			if (EReturnCode._1.getReturnCode() == Integer.parseInt(json
					.getString("returnCode"))) {
				message.obj = json.getString("applyno");
				message.what = 17;
			} else {
				message.obj = json.isNull("returnMsg") ? activity
						.getResources().getString(2131165904)
						: json.getString("returnMsg");
				message.what = 18;
			}
		} catch (Exception e) {
			// A missing key or a non-numeric returnCode lands here, and because each branch sets
			// obj last, obj is left as obtained, without the reply's text.
			message.what = 18;
		} finally {
			activity.messageHandler.sendMessage(message);
		}
	}

	@Override
	public void onError(Object obj, Exception e) {
		Message message = activity.messageHandler.obtainMessage();
		message.what = 18;
		activity.messageHandler.sendMessage(message);
	}
}
