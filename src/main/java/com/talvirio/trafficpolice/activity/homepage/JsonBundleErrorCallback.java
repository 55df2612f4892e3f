/*
 * Reports a server reply to the personal-info activity's handler. When returnCode reads "1", it
 * posts what 6 with the raw reply text under "json_str". Any other code posts what 7 with
 * returnMsg, and a parse failure or network error posts what 7 with the generic network text.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

class JsonBundleErrorCallback extends ResponseCallback {
	final PersonalMessagerActivity activity;

	JsonBundleErrorCallback(PersonalMessagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String message) {
		Message msg = activity.messageHandler.obtainMessage();
		Map map = null;
		try {
			map = activity.requestClient.parseToMap(message);
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = 7;
			msg.obj = activity.getResources().getString(R.string.network_exception);
			activity.messageHandler.sendMessage(msg);
			return;
		}
		String code = map.get("returnCode").toString();
		String msg_ = map.get("returnMsg").toString();
		if ("1".equals(code)) {
			msg.what = 6;
			Bundle bundle = new Bundle();
			bundle.putString("json_str", message);
			msg.setData(bundle);
		} else {
			msg.what = 7;
			msg.obj = msg_;
		}
		activity.messageHandler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		// Unlike a server rejection, a transport failure is also logged before what 7 is posted.
		Log.e("PersonalMessagerActivity", "onError: " + e.getMessage());
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 7;
		msg.obj = activity.getResources().getString(R.string.network_exception);
		activity.messageHandler.sendMessage(msg);
	}
}
