/*
 * Parses a server reply and passes the outcome to CustomPushActivity's handler as a message code.
 * Code 1 carries the raw JSON under "jsonStr", code 3 means returnCode is not 1, and code 2 means
 * unparsable JSON or a network error.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

class CustomPushCallback extends ResponseCallback{
	final CustomPushActivity activity;
	private final ApiClient apiClient;
	CustomPushCallback(CustomPushActivity activity,ApiClient client){
		super();
		this.activity = activity;
		this.apiClient = client;
	}

	@Override
	public void onSuccess(Object tag, String resultMsg) {
		Message msg = this.activity.handler.obtainMessage();
		Map<String, Object> map = null;
		try {
			map = apiClient.parseMap(resultMsg);
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = 2;
			this.activity.handler.sendMessage(msg);
			return;
		}
		// String.valueOf lets both a numeric 1 and a string "1" count as success.
		if ("1".equals(String.valueOf(map.get("returnCode")))) {
			msg.what = 1;
			
			Bundle bundle = new Bundle();
			bundle.putString("jsonStr", resultMsg);
			msg.setData(bundle);
		} else {
			msg.what = 3;
		}
		this.activity.handler.sendMessage(msg);
		
	}
		
	@Override
	public void onError(Object tag, Exception e) {
		Message msg = this.activity.handler.obtainMessage();
		msg.what = 2;
		this.activity.handler.sendMessage(msg);
	}

}
