/*
 * Loads the user's profile for the vehicle-information screen. A response with a "body" and
 * returnCode "1" is parsed into PersonalInfo and posted as code 14, which the handler uses to
 * prefill empty inputs.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MotorVehiclePersonalInfoCallback extends ResponseCallback {
	
	MotorVehiclePersonalInfoCallback(MotorVehicleInformationActivity activity) {
		this.activity = activity;
	}

	private static final String TAG = "MotorVehicleInformationActivity";
	final MotorVehicleInformationActivity activity;

	@Override
	public void onSuccess(Object type, String json) {
		Message message = activity.handler.obtainMessage();
		String returnCode = "0";
		try {
			JSONObject jsonObject = new JSONObject(json);
			// If body is missing or returnCode is anything else, the message is still sent with
			// what left at 0, which the handler's default case ignores.
			if(jsonObject.has("body")){
				returnCode = jsonObject.getString("returnCode");
				if("1".equals(returnCode)){
					String body = jsonObject.getString("body");
					PersonalInfo personalInfo = PersonalInfo.parstObject(body);
					//3、通知主线程，更新视图
					message.what = 14;
					message.obj = personalInfo;
				}
			}
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			// A JSON error is only logged; no message is sent in that case.
			Log.e(TAG,"loadPersonalInfo() Exception: " + e.getMessage());
		}
	}

	@Override
	public void onError(Object type, Exception object) {
		Log.e(TAG,"loadPersonalInfo ,onError: " + object.getMessage());
		// Posted with what 0, so a request error appears only in the log.
		Message message = activity.handler.obtainMessage();
		activity.handler.sendMessage(message);
	}
}
