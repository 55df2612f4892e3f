/*
 * Handles the reply that lists the vehicles bound to the account. On a success return code it
 * passes the response body to the activity's handler as code 6, which builds the list. Otherwise
 * it posts the server's returnMsg, or the generic request-failure text when none is given or the
 * request fails.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindVehicleListCallback extends ResponseCallback {
	BindVehicleListCallback(ActivityRealLoginBindMotorVehicleList activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "绑定机动车列表： " + response);

		try {
			Map<String, Object> m = activity.requestManager.parseResponse(response);
			// Concatenating with an empty string turns a missing code into "null", which makes
			// parseInt throw and sends control to the catch block.
			int returnCode = Integer.parseInt("" + m.get("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				Message msg = activity.handler.obtainMessage();
				msg.what = 6;
				msg.obj = m.get("body");
				activity.handler.sendMessage(msg);
			} else {
				Object returnMsg = (m.get("returnMsg") == null ? activity.getResources().getString(R.string.requestFailure) : m.get("returnMsg"));
				activity.postMessage(returnMsg);
			}
		} catch (Exception e) {
			Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
			String msg = activity.getResources().getString(R.string.requestFailure);
			activity.postMessage(msg);
		}
	}
	
	@Override
    public void onError(Object tag, Exception e) {
		Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
		String msg = activity.getResources().getString(R.string.requestFailure);
		activity.postMessage(msg);
	}

	final ActivityRealLoginBindMotorVehicleList activity;
}
