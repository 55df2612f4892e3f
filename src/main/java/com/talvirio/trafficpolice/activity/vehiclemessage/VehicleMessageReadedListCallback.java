/*
 * Converts the reply to a read-message list request into a Message for
 * VehicleMessageReadedListActivity's handler. When returnCode is "1" and a body is present, the
 * result is code 3, carrying the parsed VehicleMessage list in a Bundle under
 * "vehiclemessage_list"; VehicleMessageReadedHandler copies that list into the activity. A missing
 * body, any other return code or a network error gives code 5, which that handler has no case for.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.VehicleMessage;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

class VehicleMessageReadedListCallback extends ResponseCallback {
	final VehicleMessageReadedListActivity activity;

	VehicleMessageReadedListCallback(VehicleMessageReadedListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object view, String response) {
		Message message = activity.handler.obtainMessage();
		Map map = null;
		try {
			map = activity.api.parseResponse(response);
		} catch (JSONException e) {
			e.printStackTrace();
			// An unparseable reply posts nothing.
			return;
		}
		if ("1".equals(map.get("returnCode").toString())) {
			if (map.get("body") != null) {
				ArrayList messages = (ArrayList) VehicleMessage.parseArrayList(map.get("body"));
				message.what = 3;
				Bundle data = new Bundle();
				data.putSerializable("vehiclemessage_list", messages);
				message.setData(data);
			} else {
				message.what = 5;
			}
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onError(Object view, Exception e) {
		Message message = activity.handler.obtainMessage();
		message.what = 5;
		activity.handler.sendMessage(message);
	}

}
