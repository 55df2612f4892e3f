/*
 * Handles the result of an immigration query in ImmigrationQueryActivity. On the success code the
 * body is parsed into queryInfos, and message 2 shows them. Other codes put the server text in
 * pendingText and post 17. A JSON error posts 18, and a network error posts 17 with the
 * network_error string.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.ImmigrationQueryInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueryResultCallback extends ResponseCallback {
	final ImmigrationQueryActivity activity;
	private final String queryNumber;

	QueryResultCallback(ImmigrationQueryActivity activity, String queryNumber) {
		this.activity = activity;
		this.queryNumber = queryNumber;
	}

	@Override
	public void onSuccess(Object tag, String str) {
		try {
			activity.progressDialog.dismiss();
			JSONObject paramsJson = new JSONObject(str);
			if (paramsJson.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				// An 18-character query number expects a JSON array body, and any other length
				// reads the body as a string, so the two parsers take different response shapes.
				if (queryNumber.length() == 18) {
					activity.queryInfos = ImmigrationQueryInfo.parseArrayList(paramsJson.getJSONArray("body"), activity.handler);
				} else {
					activity.queryInfos = ImmigrationQueryInfo.parseString(paramsJson.getString("body"), activity.handler);
				}
				Message msgd = activity.handler.obtainMessage(2);
				activity.handler.sendMessage(msgd);
			} else if (paramsJson.getInt("returnCode") == 1) {
				activity.pendingText = paramsJson.getString("returnInfo");
				activity.handler.sendEmptyMessage(17);
			} else {
				activity.pendingText = paramsJson.getString("returnMsg");
				activity.handler.sendEmptyMessage(17);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Code 18 overwrites pendingText with the no_data_immigration string before showing
			// it.
			activity.handler.sendEmptyMessage(18);
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("Exception", "Exception：" + e.getMessage());
		activity.progressDialog.dismiss();
		activity.pendingText = activity.getString(R.string.network_error);
		activity.handler.sendEmptyMessage(17);
	}
}
