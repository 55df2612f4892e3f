/*
 * Handles the reply listing the vehicles bound to the account after phone binding. On a success
 * return code it forwards the response body to the activity's handler as code 17. There, an empty
 * list leads to the vehicle-binding screen and a non-empty one leads to the licence lookup.
 * Failures toast the server's returnMsg, or the generic request-failure text when it is absent or
 * when parsing or the request fails.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class PhoneBindVehicleListCallback extends ResponseCallback {

	PhoneBindVehicleListCallback(ActivityRealLoginBindPhoneNum activity, ApiClient parser) {
		this.activity = activity;
		this.parser = parser;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "绑定机动车列表： " + response);

		try {
			Map<String, Object> m = parser.parseResponse(response);
			// A missing returnCode becomes the string "null", so parseInt throws and the catch
			// shows the generic failure.
			int returnCode = Integer.parseInt("" + m.get("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				Message msg = activity.handler.obtainMessage();
				msg.what = 17;
				msg.obj = m.get("body");
				activity.handler.sendMessage(msg);
			} else {
				Object returnMsg = (m.get("returnMsg") == null ? activity.getResources().getString(R.string.requestFailure) : m.get("returnMsg"));
				activity.postToast(returnMsg);
			}
		} catch (Exception e) {
			Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
			String msg = activity.getResources().getString(R.string.requestFailure);
			activity.postToast(msg);
		}
	}
	
	@Override
    public void onError(Object tag, Exception e) {
		Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
		String msg = activity.getResources().getString(R.string.requestFailure);
		activity.postToast(msg);
	}

	final ActivityRealLoginBindPhoneNum activity;
	private final ApiClient parser;

}
