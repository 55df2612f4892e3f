/*
 * Reads the personal-info reply and posts one handler message. Message 5 goes out for a return
 * code other than "1", an exception or a transport error. Message 18, with the parsed
 * PersonalInfo, goes out when the body parses to an object, and 17 when the body is missing or
 * parses to null. The handler treats 17 and 18 alike as a successful login, but 18 also stores the
 * info on the activity.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class PersonalInfoResponseCallback extends ResponseCallback {

	final HomePageActivity activity;

	PersonalInfoResponseCallback(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSuccess(Object tag, String json) {
		Message msg = activity.messageHandler.obtainMessage();
		try {
			JSONObject response = new JSONObject(json);
			String returnCode = response.getString("returnCode");
			// returnCode is compared as the string "1". A missing key throws, and the catch posts
			// 5.
			if (!"1".equals(returnCode)) {
				msg.what = 5;
				activity.messageHandler.sendMessage(msg);
			} else {
				if (response.has("body")) {
					PersonalInfo data = PersonalInfo.parstObject(response
							.getString("body"));
					// A body that is present but unparseable as an object still counts as a login
					// without identity details.
					if (data == null) {
						msg.what = 17;
						activity.messageHandler.sendMessage(msg);
					} else {
						msg.what = 18;
						msg.obj = data;
						activity.messageHandler.sendMessage(msg);
					}
				} else {
					msg.what = 17;
					activity.messageHandler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("HomePageActivity",
					"loadPersonalInfo() Exception: " + e.getMessage());
			activity.messageHandler.sendEmptyMessage(5);
		}
	}


	@Override
	public void onError(Object tag, Exception ex) {
		Log.e("HomePageActivity", "loadPersonalInfo ,onError: " + ex.getMessage());
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 5;
		activity.messageHandler.sendMessage(msg);
	}
}
