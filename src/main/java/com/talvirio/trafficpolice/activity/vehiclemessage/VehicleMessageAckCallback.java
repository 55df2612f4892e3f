/*
 * Receives the server's reply to a request made for VehicleMessageListActivity and reports the
 * outcome by posting a Message to that activity's handler, so the result is handled on the
 * handler's thread rather than in the network callback.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

class VehicleMessageAckCallback extends ResponseCallback {
	final VehicleMessageListActivity activity;

	VehicleMessageAckCallback(VehicleMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object view, String response) {
		Message message = activity.handler.obtainMessage();
		Map map = null;
		try {
			map = activity.api.parseResponse(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
			// If the reply cannot be parsed, the method returns without posting anything.
			return;
		}
		if ("1".equals(map.get("returnCode").toString())) {
		} else {
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onError(Object view, Exception e) {
		Message message = this.activity.handler.obtainMessage();
		// Any transport failure posts code 5, the same code the list callbacks use when a load
		// fails.
		message.what = 5;
		this.activity.handler.sendMessage(message);
	}

}
