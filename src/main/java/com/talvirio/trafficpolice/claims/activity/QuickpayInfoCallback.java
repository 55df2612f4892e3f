/*
 * Handles the reply to the quick-pay record query for QueryClaimsActivity. On a success return
 * code it parses the body into one bodyQuickpayInfo and sends it to the activity's handler as a
 * what-10 message. Otherwise it passes returnMsg to postResult, or a fixed string resource on any
 * error.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.claims.entity.bodyQuickpayInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class QuickpayInfoCallback extends ResponseCallback {

	final QueryClaimsActivity activity;
	
	QuickpayInfoCallback(QueryClaimsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object requestObj, String responseInfo) {
		Log.i("ABC", "findQuickpayInfo response: "+responseInfo);
		try {
			Message msg = activity.handler.obtainMessage();
			Map json = ApiClient.getInstance().parseResponse(responseInfo);
			int returnCode = Integer.parseInt(json.get("returnCode") + "");

			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.what = 10;
				// body content
				bodyQuickpayInfo obj = null;
				try {
					// The raw response is parsed again because the body may be a JSON array, whose
					// first element is used, or a single object, which is tried when the array
					// read throws.
					JSONObject body = new JSONObject(responseInfo);
					try {
						JSONArray jsonArray = body.getJSONArray("body");
						obj = activity.parseQuickpayInfo(jsonArray
								.getJSONObject(0));
					} catch (Exception e) {
						obj = activity.parseQuickpayInfo(body.getJSONObject("body"));
					}
					if (obj == null) {
						throw new RuntimeException("无查询记录！");
					}
				} catch (Exception e) {
					// On failure the no-record text is posted, yet the message below is still
					// sent, with a null obj.
					activity.postResult("无查询记录！");
					e.printStackTrace();
				}

				msg.obj = obj;
				activity.handler.sendMessage(msg);
			} else {
				activity.postResult(json.get("returnMsg"));
			}
		} catch (Exception e) {
			Log.e("===", "-- " + e.getMessage());
			activity.postResult(activity.getResources().getString(2131165904));
		}
	}

	@Override
	public void onError(Object requestObj, Exception ex) {
		Log.e("===", "-- " + ex.getMessage());
		activity.postResult(activity.getResources().getString(2131165904));
	}
}
