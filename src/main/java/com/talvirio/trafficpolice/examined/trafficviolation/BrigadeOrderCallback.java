/*
 * Parses the brigade order reply and posts it to the activity's handler. What 3 carries the order
 * list under "brigadeorder_list", and every failure path posts what 2.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.TrafficViolationBrigadeOrder;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

class BrigadeOrderCallback extends ResponseCallback {
	final TrafficViolationOrderBrigadeActivity activity;

	BrigadeOrderCallback(TrafficViolationOrderBrigadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {
		// Obtained before parsing so the JSON error branch can send it and return early.
		Message msg = activity.handler.obtainMessage();
		Map<String, Object> vo;
		try {
			vo = ApiClient.getInstance().parseToMap(response);
		} catch (JSONException e1) {
			e1.printStackTrace();
			msg.what = 2;
			activity.handler.sendMessage(msg);
			return;
		}
		// The text comparison accepts returnCode as a number or a string. Unparseable JSON sends
		// what 2.
		if ("1".equals(vo.get("returnCode").toString())) {
			if (vo.get("body") != null) {
				ArrayList<TrafficViolationBrigadeOrder> brigadeList = (ArrayList<TrafficViolationBrigadeOrder>) TrafficViolationBrigadeOrder
						.parseArrayList(vo.get("body"));

				msg.what = 3;
				Bundle bundle = new Bundle();
				// BrigadeListHandler's what 3 branch reads this exact key.
				bundle.putSerializable("brigadeorder_list", brigadeList);
				msg.setData(bundle);
			} else {
				// A missing body is treated the same as a rejected returnCode.
				msg.what = 2;
			}
		} else {
			msg.what = 2;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		// Request errors also map to what 2, so the handler treats them like an empty reply.
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
