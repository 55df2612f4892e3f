/*
 * Fetches the driver's violation records for the personal-info activity and reports each outcome
 * to its handler as a single message.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * Code "1" posts what 10 with the body. Any other code posts 13 with the server's returnMsg, and
 * network errors and unparseable replies post 13 with the generic text.
 */
class DriverViolationCallback extends ResponseCallback {
	final PersonalMessagerActivity activity;

	DriverViolationCallback(PersonalMessagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String message) {
		Log.i("===" , "驾驶人违法信息：" + message);
		// The message is obtained before parsing, so every path sends exactly one message,
		// including the early return after a parse failure.
		Message msg = activity.messageHandler.obtainMessage();
		Map map;
		try {
			map = activity.requestClient.parseToMap(message);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 13;
			msg.obj = activity.getResources().getString(R.string.network_exception);
			activity.messageHandler.sendMessage(msg);
			return;
		}
		// String.valueOf never throws here. A missing returnCode becomes "null" and takes the
		// failure branch, and a missing returnMsg is posted as the text "null".
		String code = String.valueOf(map.get("returnCode"));
		String msg_ = String.valueOf(map.get("returnMsg"));
		if ("1".equals(code)) {
			msg.what = 10;
			msg.obj = map.get("body");
		} else {
			msg.what = 13;
			msg.obj = msg_;
		}

		activity.messageHandler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("PersonalMessagerActivity", "onError: " + e.getMessage());

		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 13;
		msg.obj = activity.getResources().getString(R.string.network_exception);
		activity.messageHandler.sendMessage(msg);
	}
}
