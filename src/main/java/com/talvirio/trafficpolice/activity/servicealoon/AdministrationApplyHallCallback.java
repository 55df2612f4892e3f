/*
 * Loads the hall list for AdministrationApplyActivity from the server reply. On the success code
 * the body string is parsed into the activity's hallList, and message 1 makes the handler pass
 * that list to the hall adapter. Any other code, or a parse failure, only dismisses the progress
 * dialog and leaves the list as it was.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.HallModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class AdministrationApplyHallCallback extends ResponseCallback {

	final AdministrationApplyActivity activity;

	AdministrationApplyHallCallback(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {
		Log.i("APPLY","==="+stringBase64);
		activity.progressDialog.dismiss();
		try {
			JSONObject bodyObject = new JSONObject(stringBase64);
			if (bodyObject.getInt("returnCode") == EReturnCode._1.getReturnCode()) {// 成功
				// The old list object is emptied before the field is pointed at the newly parsed
				// list.
				if (activity.hallList.size() > 0) {
					activity.hallList.clear();
				}
				activity.hallList = HallModel.parserHall(bodyObject.getString("body"));
				activity.handler.sendEmptyMessage(1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
	}
}
