/*
 * Turns the brigade query reply into one Message on the activity's handler. A reply with what 1
 * carries brigadeNo in its data Bundle, and a reply with what 2 carries returnMsg. These are the
 * keys SelectHandler reads. The Bundle is filled on every path except onError.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

/**
 * 后台选择查询取得违法信息
 */
class BrigadeQueryCallback extends ResponseCallback{

	BrigadeQueryCallback(TrafficSpotTransgressInfoSelect activity) {
		this.activity = activity;
	}
	
	/**
	 * 响应
	 */
	@Override
	public void onSuccess(Object request, String response) {
		// The message is taken before parsing, so each branch below fills and sends this single
		// object.
		Message msg = activity.handler.obtainMessage();
		Map<String, Object> map = null;
		try {
			map = ApiClient.getInstance().parseResponse(
					response);
		} catch (JSONException e) {
			e.printStackTrace();
			// If the response cannot be parsed, the handler is told with what 2 and the
			// loadError string.
			Bundle errData = new Bundle();
			errData.putString("returnMsg", activity.getResources().getString(R.string.loadError));
			msg.what = 2;
			msg.setData(errData);
			activity.handler.sendMessage(msg);
			return;
		}
		// The only success path is returnCode "1" with a body holding brigadeNo. Every other
		// outcome sends what 2 with the server's returnMsg, or with the loadError string when
		// there is none.
		String returnCode = map.get("returnCode").toString();
		Bundle data = new Bundle();
		if ("1".equals(returnCode)) {
			// 请求成功
			if (map.get("body") != null) {
				JSONObject body = (JSONObject) map.get("body");
				try {
					data.putString("brigadeNo", body.getString("brigadeNo"));
					msg.what = 1;
				} catch (JSONException e) {
					data.putString(
							"returnMsg",
							e.getMessage());
					msg.what = 2;
					e.printStackTrace();
				}
			} else {
				data.putString("returnMsg", map.get("returnMsg") == null? activity.getResources().getString(R.string.loadError): (String)map.get("returnMsg"));
				msg.what = 2;
			}
		} else {
			// 请求失败
			data.putString("returnMsg", map.get("returnMsg") == null? activity.getResources().getString(R.string.loadError): (String)map.get("returnMsg"));
			msg.what = 2;
		}
		msg.setData(data);
		activity.handler.sendMessage(msg);
	}
	
	/**
	 * 请求错误
	 */
	@Override
	public void onError(Object request, Exception error) {
		// Transport errors send what 2 with no data set, so a reader of returnMsg gets null.
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}

	/**
	 * The activity whose handler receives the result and whose resources supply the fallback
	 * loadError text.
	 */
	final TrafficSpotTransgressInfoSelect activity;
}
