/*
 * Fetches violation records for one given vehicle and posts the outcome to the personal-info
 * activity's handler. Code "1" sends what 1 with the body and the vehicle under "mb". Any other
 * code sends what 2 with returnMsg, and parse or network failures send what 2 with the generic
 * network text.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class MotorVehicleViolationCallback extends ResponseCallback {
	final PersonalMessagerActivity activity;
	/**
	 * The vehicle given at construction is sent back with a successful result, so the handler
	 * receives the records together with the vehicle they were requested for.
	 */
	private final ModelBindVehicle vehicle;

	MotorVehicleViolationCallback(PersonalMessagerActivity activity, ModelBindVehicle vehicle) {
		this.activity = activity;
		this.vehicle = vehicle;
	}

	@Override
	public void onSuccess(Object tag, String message) {
		Log.i("===" , "机动车违法信息: " + message);
		Message msg = activity.messageHandler.obtainMessage();
		Map map;
		try {
			map = activity.requestClient.parseToMap(message);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 2;
			msg.obj = activity.getResources().getString(R.string.network_exception);
			activity.messageHandler.sendMessage(msg);
			return;
		}
		String code = map.get("returnCode").toString();
		String msg_ = map.get("returnMsg").toString();
		if ("1".equals(code)) {
			msg.what = 1;
			msg.obj = map.get("body");
			Bundle bundl = new Bundle();
			bundl.putSerializable("mb", vehicle);
			msg.setData(bundl);
		} else {
			msg.what = 2;
			msg.obj = msg_;
		}
		activity.messageHandler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 2;
		msg.obj = activity.getResources().getString(R.string.network_exception);
		activity.messageHandler.sendMessage(msg);
	}
}
