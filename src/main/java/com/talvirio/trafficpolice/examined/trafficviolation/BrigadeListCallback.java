/*
 * Parses the brigade list reply and posts the outcome to activity.handler as one message, using
 * the what codes and bundle key that BrigadeListHandler expects.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.TrafficViolationBrigade;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * Turns the brigade list response into what 1 with "brigade_list". A returnCode other than "1", a
 * null body or a request error sends what 2. Unparseable JSON also sends what 2.
 */
class BrigadeListCallback extends ResponseCallback {
	final TrafficViolationOrderBrigadeActivity activity;

	BrigadeListCallback(TrafficViolationOrderBrigadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {

		// Taken from the handler's pool up front so each branch below fills and sends this one
		// object exactly once.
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
		// Comparing through toString lets returnCode pass as the JSON number 1 or as the string
		// "1".
		if ("1".equals(vo.get("returnCode").toString())) {
			if (vo.get("body") != null) {
				ArrayList<TrafficViolationBrigade> brigadeList = (ArrayList<TrafficViolationBrigade>) TrafficViolationBrigade
						.parseArrayList(vo.get("body"));

				msg.what = 1;
				Bundle bundle = new Bundle();
				// This key must stay "brigade_list", the key BrigadeListHandler reads for what 1.
				bundle.putSerializable("brigade_list", brigadeList);
				msg.setData(bundle);
			} else {
				msg.what = 2;
			}
		} else {
			msg.what = 2;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
