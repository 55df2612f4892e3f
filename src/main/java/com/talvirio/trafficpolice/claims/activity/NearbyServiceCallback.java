/*
 * Handles the reply to the nearby service-station request for ThreeServiceStation. A success
 * return code turns the body into a list of ServiceStation and sends it to the activity's handler
 * as a what-1 message. Any other code passes the server's returnMsg to postResult. Parse errors
 * and transport errors pass a fixed string resource to postResult instead.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.talvirio.trafficpolice.claims.entity.ServiceStation;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

class NearbyServiceCallback extends ResponseCallback {
	final ThreeServiceStation stationActivity;
	
	NearbyServiceCallback(ThreeServiceStation stationActivity) {
		this.stationActivity = stationActivity;
	}
	
	@Override
	public void onSuccess(Object requestObj, String responseInfo) {
		Log.i("===", "findNearbyServicePosition response: " + responseInfo);
		try {
			Message msg = stationActivity.handler.obtainMessage();
			Map json = ApiClient.getInstance().parseResponse(responseInfo);
			// A missing returnCode becomes the text "null", so parseInt throws and the catch below
			// reports the failure.
			int returnCode = Integer.parseInt(json.get("returnCode") + "");

			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.what = 1;
				// body
				String bodyinfo = json.get("body").toString();
				Gson gson = new Gson();
				List<ServiceStation> obj = gson.fromJson(bodyinfo,
						new ServiceStationListType(this).getType());
				msg.obj = obj;
				stationActivity.handler.sendMessage(msg);
			} else {
				stationActivity.postResult(json.get("returnMsg"));
			}
		} catch (Exception e) {
			Log.e("===", "--  " + e.getMessage());
			stationActivity.postResult(stationActivity.getResources().getString(
					2131165904));
		}
	}
		
	@Override
	public void onError(Object requestObj, Exception ex) {
		Log.e("===", "-- " + ex.getMessage());
		stationActivity.postResult(stationActivity.getResources().getString(2131165904));
	}
}
