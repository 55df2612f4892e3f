/*
 * Handles the audit submission reply for UserInfoTaiAudit1. Three return codes each parse the body
 * and call openAuditPage with its RCODE and togetherGoHKGMAC values: the success code passes no
 * message, and codes _2 and _3 pass the server's returnMsg. Any other code, and any parse failure,
 * stores a message in resultValue and sends handler message 1, which shows that message in a
 * dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTaiAuditCallback extends ResponseCallback {

	final UserInfoTaiAudit1 activity;

	UserInfoTaiAuditCallback(UserInfoTaiAudit1 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {
		activity.progressDialog.dismiss();
		Log.i("UserInfo","response = "+stringBase64);
		JSONObject responseObject;
		try {
			responseObject = new JSONObject(stringBase64);
			if (responseObject.getInt("returnCode") == EReturnCode._1.getReturnCode()) {// 成功
				JSONObject bodyObject = new JSONObject(responseObject.getString("body"));
				// A null first argument means the audit page opens without a server message.
				activity.openAuditPage(null, bodyObject.getString("RCODE"), bodyObject.getString("togetherGoHKGMAC"));
			}else if(responseObject.getInt("returnCode") == EReturnCode._2.getReturnCode()){
				JSONObject bodyObject = new JSONObject(responseObject.getString("body"));
				// Codes _2 and _3 take the same path; only the returnMsg passed along varies.
				activity.openAuditPage(responseObject.getString("returnMsg"),bodyObject.getString("RCODE"), bodyObject.getString("togetherGoHKGMAC"));
			}else if(responseObject.getInt("returnCode") == EReturnCode._3.getReturnCode()){
				JSONObject bodyObject = new JSONObject(responseObject.getString("body"));
				activity.openAuditPage(responseObject.getString("returnMsg"),bodyObject.getString("RCODE"), bodyObject.getString("togetherGoHKGMAC"));
			}else {
				// resultValue must be set before message 1 is sent, because the handler reads it
				// when the message runs.
				activity.resultValue = responseObject.getString("returnMsg");
				activity.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			// A malformed response or a missing key is logged and reported through handler
			// message 1; the progress dialog has already been dismissed.
			e.printStackTrace();
			activity.resultValue = "数据解析失败";
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		// A network error dismisses the dialog and logs the message, but no dialog is shown to the
		// user.
		activity.progressDialog.dismiss();
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
