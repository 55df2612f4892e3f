/*
 * Handles the server reply to a booking cancellation. On the success code it stores a fixed
 * cancellation notice in the activity's statusText; on any other code it stores the server's
 * returnMsg. Either way handler message 4 is sent, which clears the name and ID card fields and
 * shows statusText in a dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdministrationApplyCancelCallback extends ResponseCallback {

	final AdministrationApplyActivity activity;

	AdministrationApplyCancelCallback(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {
		Log.i("APPLY", "2111===" + stringBase64);
		activity.progressDialog.dismiss();
		try {
			JSONObject objectJson = new JSONObject(stringBase64);
			// Only JSONException is caught, so a reply that is not JSON just prints a trace and
			// shows no dialog.
			if (objectJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				activity.statusText = "您好，您的预约申请已取消。";
				activity.handler.sendEmptyMessage(4);
			}else {
				activity.statusText = objectJson.getString("returnMsg"); 
				activity.handler.sendEmptyMessage(4);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
	}

}
