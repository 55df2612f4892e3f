/*
 * Handles the reply to the booking confirmation sent from MsgSureActivity: it closes the progress
 * dialog, then posts code 1 to MsgSureHandler when the booking is registered, or stores returnMsg
 * in pendingText and posts code 2 for a refusal.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MsgSureCallback extends ResponseCallback {
	final MsgSureActivity activity;

	MsgSureCallback(MsgSureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object callbackContext, String response) {
		activity.progressDialog.dismiss();
		Log.i("UserInfo", "response = " + response);
		try {
			JSONObject js = new JSONObject(response);
			if (js.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				// 用户预约登记成功
				activity.handler.sendEmptyMessage(0x01);
			} else {
				// 错误原因弹出提示框
				activity.pendingText = js.getString("returnMsg");
				activity.handler.sendEmptyMessage(0x02);
			}
		} catch (JSONException e) {
			// A reply that is not valid JSON only prints the trace; no message is posted, so no
			// dialog appears.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object callbackContext, Exception e) {
		activity.progressDialog.dismiss();
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
