/*
 * Parses the spot confirm reply for SpotConfirmActivity and signals its handler. When returnCode
 * is "1", it stores yylsh and yymm from the body on the activity and sends what 1 with the body in
 * obj. Any other code, a parse failure or a transport error sends what 2.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

class SpotConfirmCallback extends ResponseCallback{

	SpotConfirmCallback(SpotConfirmActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 到场确认响应
	 */
	@Override
	public void onSuccess(Object request, String response) throws JSONException{
			Message msg = activity.handler.obtainMessage();
			Map<String, Object> map = null;
			try {
				map = ApiClient.getInstance()
						.parseResponse(response);
			} catch (JSONException e) {
				e.printStackTrace();
				// If the response cannot be parsed, the handler is sent a failure message.
				msg.what = 2;
				activity.handler.sendMessage(msg);
				return;
			}
			// The raw response is parsed a second time as a JSONObject to reach the body. A
			// missing body, yylsh or yymm makes getJSONObject or getString throw JSONException,
			// which onSuccess declares and passes to its caller.
			if ("1".equals(map.get("returnCode").toString())) {
				JSONObject json = new JSONObject(response);
				JSONObject body = json.getJSONObject("body");
				// 保存预约流水号和预约密码
				activity.reservedText  = body.getString("yylsh");
				activity.reservedExtraText = body.getString("yymm");
				if (body != null) {
					msg.what = 1;
					msg.obj = map.get("body");
				} else {
					msg.what = 2;
				}
			} else {
				msg.what = 2;
			}
			activity.handler.sendMessage(msg);
	}
	
	@Override
	public void onError(Object request, Exception error) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}

	final SpotConfirmActivity activity;
}
