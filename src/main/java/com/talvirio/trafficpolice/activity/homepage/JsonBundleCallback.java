/*
 * Reports a server reply to the personal-info activity's handler. When returnCode reads "1", it
 * posts what 3 with the whole raw reply text in the message data under "json_str". Otherwise it
 * posts what 4 with returnMsg, or with the generic network text when the reply cannot be parsed or
 * the request fails.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class JsonBundleCallback extends ResponseCallback {
	final PersonalMessagerActivity activity;

	JsonBundleCallback(PersonalMessagerActivity activity) {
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
			msg.what = 4;
			msg.obj = activity.getResources().getString(R.string.network_exception);
			activity.messageHandler.sendMessage(msg);
			return;
		}
		String code = map.get("returnCode").toString();
		String msg_ = map.get("returnMsg").toString();
		if ("1".equals(code)) {
			msg.what = 3;
			Bundle bundle = new Bundle();
			// The original string is passed on, not the parsed map, so the receiver parses it
			// again.
			bundle.putString("json_str", message);
			msg.setData(bundle);
		} else {
			msg.what = 4;
			msg.obj = msg_;
		}
		activity.messageHandler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 4;
		msg.obj = activity.getResources().getString(R.string.network_exception);
		activity.messageHandler.sendMessage(msg);
	}
}
