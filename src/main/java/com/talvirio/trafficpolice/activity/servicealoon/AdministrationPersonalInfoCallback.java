/*
 * Parses the personal information reply for AdministrationActivity. When the reply has a body and
 * its returnCode reads as "1", the body is parsed into a PersonalInfo and sent to the activity's
 * handler as message 16, with the object in msg.obj.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdministrationPersonalInfoCallback extends ResponseCallback {

	final AdministrationActivity activity;

	AdministrationPersonalInfoCallback(AdministrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {
		try {
			Message msg = activity.handler.obtainMessage();
			JSONObject objectJson = new JSONObject(stringBase64);
			// getString also turns a numeric returnCode into text, so a code of 1 matches "1".
			if (objectJson.has("body") && "1".equals(objectJson.getString("returnCode"))) {
				PersonalInfo personalInfo = PersonalInfo.parstObject(objectJson.getString("body"));
				msg.what = 16;
				msg.obj = personalInfo;
				activity.handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		// A network error is only printed; the handler receives nothing.
		e.printStackTrace();
	}
}
