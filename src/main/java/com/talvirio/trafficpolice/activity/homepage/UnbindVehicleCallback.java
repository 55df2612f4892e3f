/*
 * Handles the reply to unbinding one vehicle, keeping the list index captured when the request was
 * made. On a success return code it sends code 7 with that index in arg1, and the activity's
 * handler removes the entry and broadcasts a refresh. Otherwise it posts the server's returnMsg,
 * or the generic request-failure text.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class UnbindVehicleCallback extends ResponseCallback {
	UnbindVehicleCallback(ActivityRealLoginBindMotorVehicleList activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "取消绑定： " + response);
		
		try {
			Map<String, Object> m = activity.requestManager.parseResponse(response);
			// A missing returnCode becomes "null" and makes parseInt throw, which lands in the
			// catch.
			int returnCode = Integer.parseInt("" + m.get("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				Message msg = activity.handler.obtainMessage();
				msg.what = 7;
				// The index into the activity's vehicles list as it was when the unbind was
				// requested.
				msg.arg1 = position;
				activity.handler.sendMessage(msg);
			} else {
				Object returnMsg = (m.get("returnMsg") == null ? activity.getResources().getString(R.string.requestFailure) : m.get("returnMsg"));
				activity.postMessage(returnMsg);
			}
		} catch (Exception e) {
			Log.e("===", "取消绑定失败： " + e.getMessage());
			String msg = activity.getResources().getString(R.string.requestFailure);
			activity.postMessage(msg);
		}
	}
	
	@Override
    public void onError(Object tag, Exception e) {
		Log.e("===", "取消绑定失败： " + e.getMessage());
		String msg = activity.getResources().getString(R.string.requestFailure);
		activity.postMessage(msg);
	}
	
	final ActivityRealLoginBindMotorVehicleList activity;
	private final int position;
}
