/*
 * Handles the reply to the car violation query. A successful reply has its body sent to the
 * activity's handler as message 2, which MyCarMessageHandler turns into the car summary list.
 * Other outcomes go to activity.postMessage with the server's returnMsg or the server_error
 * string.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class MyCarQueryCallback extends ResponseCallback {
	// 变量声明
	final ActivityMyCar activity;

	MyCarQueryCallback(ActivityMyCar activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object request, String response) {
		Log.e("===", "非现场违法信息： " + response);
		Map<String, Object> apiMap;
		try {
			// An unparsable response prints the stack trace and posts the server error message.
			apiMap = activity.requestManager.parseResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
			activity.postMessage(activity.getResources().getString(
					R.string.server_error));
			return;
		}

		// returnCode is compared through toString, so either a string "1" or an integer 1 counts
		// as success. Any other code goes to the else branch.
		if ("1".equals(apiMap.get("returnCode").toString())) {
			Message msg = activity.handler.obtainMessage();
			msg.what = 2;
			msg.obj = apiMap.get("body");
			activity.handler.sendMessage(msg);
		} else {
			// A reply with no returnMsg falls back to the server_error resource text.
			activity.postMessage(apiMap.get("returnMsg") == null ? activity
					.getResources().getString(R.string.server_error) : apiMap
					.get("returnMsg"));
		}
	}

	@Override
	public void onError(Object request, Exception exception) {
		// A failed request reports the same generic server_error text.
		activity.postMessage(activity.getResources().getString(
				R.string.server_error));
	}
}
