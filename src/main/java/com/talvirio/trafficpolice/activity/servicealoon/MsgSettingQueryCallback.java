/*
 * Handles a certificate save or query response for ImmigrationMsgSettingActivity. It dismisses the
 * progress dialog and copies returnMsg into idNumber. It then posts message 2 on the success code
 * or 18 otherwise, and both show that text in a dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MsgSettingQueryCallback extends ResponseCallback {
	final ImmigrationMsgSettingActivity activity;

	MsgSettingQueryCallback(ImmigrationMsgSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String str) {
		activity.progressDialog.dismiss();
		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(str);
			if (paramsJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				// On success, the handler also resets the active row to its save state.
				activity.idNumber = paramsJson.getString("returnMsg");
				activity.handler.sendEmptyMessage(2);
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
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
