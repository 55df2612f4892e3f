/*
 * Loads a person's stored document records for UserInfoTaiAudit1. When the reply has a body and
 * its returnCode reads as "1", the parsed list replaces personList and message 2 makes the handler
 * fill the form fields from it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTaiAuditInfoCallback extends ResponseCallback {

	final UserInfoTaiAudit1 activity;

	UserInfoTaiAuditInfoCallback(UserInfoTaiAudit1 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {

		try {
			Log.i("MsgSetting", "response == " + stringBase64);
			activity.progressDialog.dismiss();
			JSONObject objectJson = new JSONObject(stringBase64);

			if (objectJson.has("body") && "1".equals(objectJson.getString("returnCode"))) {
				// personList is replaced before message 2 is sent, because the handler reads it
				// when the message runs.
				activity.personList = PersonRealInfo.parserPersonRealInfo(objectJson.getString("body"));
				Message msg = activity.handler.obtainMessage();
				msg.what = 2;
				activity.handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			// A failure to parse is only printed, and the form stays unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
		e.printStackTrace();
	}
}
