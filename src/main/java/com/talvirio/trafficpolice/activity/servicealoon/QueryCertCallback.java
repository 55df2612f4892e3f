/*
 * Handles the certificate-validity lookup for ImmigrationQueryActivity. A success code parses
 * body.data into zjzlList and posts message 3, which shows one certificate's number and expiry.
 * Any other code stores returnMsg in pendingText and posts message 0. A network error stores the
 * network_error string and posts message 17, which shows that text in a dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueryCertCallback extends ResponseCallback {
	final ImmigrationQueryActivity activity;

	QueryCertCallback(ImmigrationQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String str) {
		activity.progressDialog.dismiss();
		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(str);
			if (paramsJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				activity.zjzlList = ZJZLInfo.parserPersonRealInfo(paramsJson.getJSONObject("body").getString("data"));
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.pendingText = paramsJson.getString("returnMsg");
				activity.handler.sendEmptyMessage(0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		e.printStackTrace();
		activity.progressDialog.dismiss();
		activity.pendingText = activity.getString(R.string.network_error);
		activity.handler.sendEmptyMessage(17);
	}
}
