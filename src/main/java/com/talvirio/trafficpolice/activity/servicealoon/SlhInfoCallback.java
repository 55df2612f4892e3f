/*
 * Handles the receipt-number query response. After closing the progress dialog, it posts message 3
 * with the parsed "body" under "info2" when returnCode equals EReturnCode._1, and message 0 with
 * "returnMsg" otherwise. A JSONException is also turned into message 0, carrying the request_fail
 * string, so parse failures reach the user as an error dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.AdmubustratonSLHInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SlhInfoCallback extends ResponseCallback {
	final AdministrationQueryActivity queryActivity;

	SlhInfoCallback(AdministrationQueryActivity activity) {
		queryActivity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {
			try {
					Log.i("======", "response = " + response);
					// Dismissed before parsing, so a malformed body still closes the dialog, and
					// message 0 reports it.
					queryActivity.progressDialog.dismiss();

						JSONObject jsonObj = new JSONObject(response);
						// 如果能访问得到，返回数据
						if (jsonObj.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
									Bundle bundle = new Bundle();
									bundle.putSerializable("info2", AdmubustratonSLHInfo.parseArrayList(jsonObj
												.getString("body")));
									// Message 3 makes AdministrationQueryHandler open an
									// SlhInfoDialog when the record is not empty.
									Message message = queryActivity.handler.obtainMessage(3);
									message.setData(bundle);
									queryActivity.handler.sendMessage(message);
						}else{
							// A missing returnMsg throws here and is reported as a failed request.
							Bundle bundle = new Bundle();
							bundle.putString("error", jsonObj.getString("returnMsg"));
							Message message = queryActivity.handler.obtainMessage(0);
							message.setData(bundle);
							queryActivity.handler.sendMessage(message);
						}
									
					
			} catch (JSONException e) {
					e.printStackTrace();
					// The fallback uses the same "error" key, so message 0 is handled the same way
					// as for a server message.
					Bundle bundle = new Bundle();
					bundle.putString("error", queryActivity.getString(R.string.request_fail));
					Message message = queryActivity.handler.obtainMessage(0);
					message.setData(bundle);
					queryActivity.handler.sendMessage(message);
			}
	}
	
	@Override
	public void onError(Object tag, Exception e) {
		// Transport errors only close the dialog and log; no message is posted.
		queryActivity.progressDialog.dismiss();
		Log.e("Exception", "Exception："+e.getMessage());		// 输出异常信息
	}
    

}
