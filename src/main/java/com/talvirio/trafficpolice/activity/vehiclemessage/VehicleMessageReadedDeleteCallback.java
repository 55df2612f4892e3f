/*
 * Turns the reply to a delete request from VehicleMessageReadedDeleteClickListener into a Message
 * for VehicleMessageReadedListActivity's handler. A returnCode of "1" gives code 2, which makes
 * VehicleMessageReadedHandler reload the list; any other reply, or a network error, gives code 1.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

class VehicleMessageReadedDeleteCallback extends ResponseCallback {
	final VehicleMessageReadedDeleteClickListener dialog;

	VehicleMessageReadedDeleteCallback(VehicleMessageReadedDeleteClickListener dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object view, String response) {
		Message message = this.dialog.activity.handler.obtainMessage();
		Map map = null;
		try {
			map = this.dialog.activity.api.parseResponse(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
			// An unparseable reply posts nothing.
			return;
		}
		if ("1".equals(map.get("returnCode").toString())) {
			message.what = 2;
		} else {
			message.what = 1;
		}
		dialog.activity.handler.sendMessage(message);
	}

	@Override
	public void onError(Object view, Exception e) {
		Message message = dialog.activity.handler.obtainMessage();
		message.what = 1;
		dialog.activity.handler.sendMessage(message);
	}
}
