/*
 * Turns the server reply to a vehicle-binding request into one message for the personal-info
 * activity's handler. What 1 carries the reply body plus a vehicle model under key "mb", and what
 * 2 carries text to show. Parsing and the code check run here, and the handler decides how to
 * present the result.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindVehicleCallback extends ResponseCallback {
	final PersonalMessagerActivity activity;

	BindVehicleCallback(PersonalMessagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String message) {
		Message msg = activity.messageHandler.obtainMessage();
		Map map = null ;
		try {
			map = activity.requestClient.parseToMap(message);
		} catch (Exception e) {
			e.printStackTrace();
			// A response that cannot be parsed posts what 2 with the network error text.
			msg.what = 2;
			msg.obj = activity.getResources().getString(R.string.network_exception);
			activity.messageHandler.sendMessage(msg);
			return;
		}
		// Success is judged on the text form of returnCode, so only a value whose text is "1"
		// passes. Anything else takes the what 2 branch with the server's returnMsg.
		String code = map.get("returnCode").toString();
		String msg_ = map.get("returnMsg").toString();
		if ("1".equals(code)) {
			msg.what = 1;
			msg.obj = map.get("body");
			Bundle b = new Bundle();
			// The model sent along carries only the hphm value copied from the activity's current
			// personal info, not data taken from the reply.
			ModelBindVehicle mb = new ModelBindVehicle();
			mb.hphm = activity.personalInfo.getHphm();
			b.putSerializable("mb", mb);
			msg.setData(b);
		} else {
			msg.what = 2;
			msg.obj = msg_;
		}
		activity.messageHandler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		// A transport failure reuses what 2 with the generic network text, so the handler receives
		// the same code as for a server rejection.
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 2;
		msg.obj = activity.getResources().getString(R.string.network_exception);
		activity.messageHandler.sendMessage(msg);
	}
}
