/*
 * Turns the server reply to the contact-change submission into a Message for the sending page's
 * handler. The message is 17 with the apply number when returnCode matches EReturnCode._1, and 18
 * otherwise.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SubmitResponseCallback extends ResponseCallback {

	final ChangeLXJSZActivityJDCBusinessSendMsg activity;

	SubmitResponseCallback(ChangeLXJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object request, String data) {
		Message msg = activity.messageHandler.obtainMessage();
		JSONObject response = null;
		try {
			response = new JSONObject(data);
			// returnCode is read as a string and parsed. For example, "abc" throws
			// NumberFormatException, obj stays null, and the handler shows its default error text.
			// The finally block makes sure a message is sent on every path.
			if (EReturnCode._1.getReturnCode() == Integer.parseInt(response
					.getString("returnCode"))) {
				msg.obj = response.getString("applyno");
				// 提交成功
				msg.what = 17;
			} else {
				msg.obj = response.isNull("returnMsg") ? activity
						.getResources().getString(R.string.baseinfo_load_err)
						: response.getString("returnMsg");
				// 提交失败
				msg.what = 18;
			}
		} catch (Exception e) {
			msg.what = 18;
		} finally {
			activity.messageHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object request, Exception exception) {
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 18;
		activity.messageHandler.sendMessage(msg);
	}
}
