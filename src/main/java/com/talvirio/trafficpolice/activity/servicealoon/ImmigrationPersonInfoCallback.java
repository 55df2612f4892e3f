/*
 * Handles the reply to a person-information request for ImmigrationQueryActivity: it closes the
 * progress dialog, and when the JSON reply has a body and a returnCode of "1" it parses that body
 * into the activity's personRealInfos.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ImmigrationPersonInfoCallback extends ResponseCallback {
	final ImmigrationQueryActivity activity;

	ImmigrationPersonInfoCallback(ImmigrationQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object callbackContext, String response) {
		try {
			Log.i("MsgSetting", "response == " + response);
			// Dismissed before parsing, so the dialog closes even when the reply is not valid
			// JSON.
			activity.progressDialog.dismiss();
			JSONObject jo = new JSONObject(response);
			if (jo.has("body")) {
				// getString turns a numeric returnCode into text, so 1 and "1" both match.
				if ("1".equals(jo.getString("returnCode"))) {
					activity.personRealInfos = PersonRealInfo.parserPersonRealInfo(jo.getString("body"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object callbackContext, Exception e) {
		e.printStackTrace();
		activity.progressDialog.dismiss();
	}
}
