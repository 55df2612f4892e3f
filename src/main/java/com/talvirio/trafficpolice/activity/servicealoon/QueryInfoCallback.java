/*
 * Handles the info query response for AdministrationQueryActivity. It closes the progress dialog
 * first. If the integer returnCode equals EReturnCode._1, it posts message 2 with the parsed
 * "body" under "info"; otherwise it posts message 0 with "returnMsg" under "error". These keys and
 * codes must match the ones AdministrationQueryHandler reads.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.AdmubustratonQueryInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueryInfoCallback extends ResponseCallback {
	final AdministrationQueryActivity queryActivity;

	QueryInfoCallback(AdministrationQueryActivity activity) {
		queryActivity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {

		try {
			Log.i("======", "response = " + response);
			queryActivity.progressDialog.dismiss();

			JSONObject jsonObj = new JSONObject(response);
			// 如果能访问得到，返回数据
			if (jsonObj.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("info",
						AdmubustratonQueryInfo.parseArrayList(jsonObj.getString("body")));
				// obtainMessage(2) sets what to 2, which routes the bundle to the QueryInfoDialog
				// case.
				Message message = queryActivity.handler.obtainMessage(2);
				message.setData(bundle);
				queryActivity.handler.sendMessage(message);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("error", jsonObj.getString("returnMsg"));
				Message message = queryActivity.handler.obtainMessage(0);
				message.setData(bundle);
				queryActivity.handler.sendMessage(message);
			}

		} catch (JSONException e) {
			// A JSONException only prints the trace, including one from a missing returnCode, body
			// or returnMsg. Unlike SlhInfoCallback, no error message is posted.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		queryActivity.progressDialog.dismiss();
		Log.e("Exception", "Exception："+e.getMessage());		// 输出异常信息
	}

}
