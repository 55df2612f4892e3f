/*
 * Handles the server reply to a booking lookup for AdministrationApplyActivity. The activity's
 * progress dialog is dismissed first. The reply is parsed as JSON, and the booking record is read
 * from an embedded body string. If a record is found, it opens YWStateQueryActivity with the
 * parsed model. Otherwise a status text is stored on the activity and handler message 2 is sent,
 * so the activity's handler shows that text in a dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.model.BookingTransactModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class AdministrationApplyBookingCallback extends ResponseCallback {

	final AdministrationApplyActivity activity;

	AdministrationApplyBookingCallback(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {
		activity.progressDialog.dismiss();
		Log.i("APPLY","==="+stringBase64);
		try {
			JSONObject objectJson = new JSONObject(stringBase64);
			if (objectJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				String baseDataStr = objectJson.getString("body");
				JSONObject bodyJson = new JSONObject(baseDataStr);
				// Both the empty check and the literal text "null" count as "no booking", so a
				// JSON null value never reaches BookingTransactModel.parserJSON.
				if (!CommonUtils.isEmpty(bodyJson.getString("bookingTransact")) 
						&& !bodyJson.getString("bookingTransact").equals("null")) {
					BookingTransactModel model = BookingTransactModel.parserJSON(bodyJson.getString("bookingTransact"));
					Intent dynamicIntent = new Intent(activity, YWStateQueryActivity.class);
					dynamicIntent.putExtra("bookingTransact", model);
					activity.startActivity(dynamicIntent);
				}else {
					// statusText must be set before message 2 is sent, because the handler reads
					// it when the message runs.
					activity.statusText = "暂未查询到您的预约记录";
					activity.handler.sendEmptyMessage(2);
				}
			}else {
				activity.statusText = objectJson.getString("returnMsg");
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			// Any parse failure is only printed; no message is sent, so the user sees no dialog,
			// but the progress dialog is already gone.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
	}
}
