/*
 * Loads the saved certificate list for ImmigrationMsgSettingActivity. On the success return code
 * it parses body.data into certTypes and posts message 16, which fills the three rows. Any other
 * code, a JSON error or a network error only dismisses the progress dialog, so the rows stay
 * unchanged.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MsgSettingCertListCallback extends ResponseCallback {
	final ImmigrationMsgSettingActivity activity;

	MsgSettingCertListCallback(ImmigrationMsgSettingActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unused")
	@Override
	public void onSuccess(Object tag, String str) {
		activity.progressDialog.dismiss();
		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(str);
			if (paramsJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				activity.certTypes = ZJZLInfo.parserPersonRealInfo(paramsJson.getJSONObject("body").getString("data"));
				// certTypes is assigned before the message is sent, so the handler reads the new
				// list.
				Message msgd = activity.handler.obtainMessage();
				msgd.what = 16;
				activity.handler.sendMessage(msgd);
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
