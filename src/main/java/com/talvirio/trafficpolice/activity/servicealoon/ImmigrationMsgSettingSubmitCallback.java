/*
 * Handles the server reply to a certificate-number submit for ImmigrationMsgSettingActivity. Every
 * reply closes the progress dialog first. A parsed reply stores returnMsg in the activity's
 * idNumber, then posts message 17 or 18 to its handler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ImmigrationMsgSettingSubmitCallback extends ResponseCallback {
	final ImmigrationMsgSettingActivity activity;

	ImmigrationMsgSettingSubmitCallback(ImmigrationMsgSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String str) {
		activity.progressDialog.dismiss();
		JSONObject paramsJson;
		try {
			// A body that is not JSON, or that lacks returnCode or returnMsg, is printed and posts
			// nothing, so the screen stays as it was.
			paramsJson = new JSONObject(str);
			// returnMsg goes to idNumber in both branches, so the dialog shows the server's text.
			// Success posts 17; anything else posts 18.
			if (paramsJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				activity.idNumber = paramsJson.getString("returnMsg");
				activity.handler.sendEmptyMessage(17);
			} else {
				activity.idNumber = paramsJson.getString("returnMsg");
				activity.handler.sendEmptyMessage(18);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
		// A network error is only logged. No message is posted, and the row keeps its state.
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
