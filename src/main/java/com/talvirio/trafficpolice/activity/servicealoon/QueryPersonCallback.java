/*
 * Fetches personal info for ImmigrationQueryActivity. When the response has a body and returnCode
 * reads as the string "1", the body is parsed into a PersonalInfo and sent as message 16 in
 * msg.obj. Other codes, JSON errors and network errors post nothing and never touch the progress
 * dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueryPersonCallback extends ResponseCallback {
	final ImmigrationQueryActivity activity;

	QueryPersonCallback(ImmigrationQueryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onSuccess(Object tag, String str) {
		Message msgd;
		try {
			msgd = activity.handler.obtainMessage();
			JSONObject paramsJson = new JSONObject(str);
			if (paramsJson.has("body") && "1".equals(paramsJson.getString("returnCode"))) {
				PersonalInfo loginInfo = PersonalInfo.parstObject(paramsJson.getString("body"));
				msgd.what = 16;
				msgd.obj = loginInfo;
				activity.handler.sendMessage(msgd);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		e.printStackTrace();
	}
}
