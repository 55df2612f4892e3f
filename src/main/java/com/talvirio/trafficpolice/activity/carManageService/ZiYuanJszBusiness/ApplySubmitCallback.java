/*
 * Turns the server's reply to an application submission into one handler message for the sending
 * activity. A returnCode equal to EReturnCode._1 becomes code 17 carrying applyno. Any other code,
 * a parse failure or a transport error becomes 18, carrying returnMsg, the network-failure text,
 * or nothing. The finally block sends the message, so every onSuccess call posts exactly one.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class ApplySubmitCallback extends ResponseCallback {
	final ZiYuanJSZActivityJDCBusinessSendMsg activity;

	ApplySubmitCallback(
			ZiYuanJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object userData, String resp) {
		Message msg = activity.handler.obtainMessage();
		try {
			JSONObject json = new JSONObject(resp);
			int returnCode = Integer.parseInt(json.getString("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {//成功
				msg.obj = json.getString("applyno");//申请编号
				msg.what = 17;
			} else {
				msg.obj = json.isNull("returnMsg") ? activity.getResources().getString(R.string.toast_error_network_failed) : json.getString("returnMsg");
				msg.what = 18;
			}
		} catch (Exception e) {
			// Reached when the JSON or returnCode cannot be read; obj stays unset, and
			// SendMessageHandler then shows its own busy text.
			msg.what = 18;
		} finally {
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object userData, Exception e) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 18;
		activity.handler.sendMessage(msg);
	}
}
