/*
 * Turns a network reply into one message for the activity's handler, so the UI work happens in
 * SendMsgHandler. The message is what 17 carrying "applyno" on success, and what 18 otherwise.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * 网络请求事件
 */
class ApplyResponseCallback extends ResponseCallback {
	final ZRHZJSZActivityJDCBusinessSendMsg activity;

	ApplyResponseCallback(ZRHZJSZActivityJDCBusinessSendMsg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String returnJson) {
		Message messageStatus = activity.messageHandler.obtainMessage();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(returnJson);
			// A non-numeric or missing returnCode throws, and the catch treats it as a failure.
			if (EReturnCode._1.getReturnCode() == Integer.parseInt(jsonObject.getString("returnCode"))) {
				messageStatus.obj = jsonObject.getString("applyno");
				messageStatus.what = 17;
			} else {
				if (jsonObject.isNull("returnMsg"))
					messageStatus.obj = activity.getResources().getString(R.string.busy);
				else
					messageStatus.obj = jsonObject.getString("returnMsg");
				messageStatus.what = 18;
			}
		} catch (Exception e) {
			// obj stays null here, so SendMsgHandler falls back to its own fixed text.
			messageStatus.what = 18;
		} finally {
			// Sending from finally means a message goes out even when parsing throws.
			activity.messageHandler.sendMessage(messageStatus);
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		// A transport error takes the same what 18 path, with no text.
		Message messageStatus = activity.messageHandler.obtainMessage();
		messageStatus.what = 18;
		activity.messageHandler.sendMessage(messageStatus);
	}

}
