/*
 * Turns the server reply to the send-message request into a Message for the activity's handler:
 * what 9 with the "applyno" value when the return code matches EReturnCode._1, and what 18 with
 * "returnMsg" otherwise. Parse failures and network errors both go to sendHandlerMessage with the
 * net_failed text.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

class SendMsgCallback extends ResponseCallback {

	private final ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity;

	SendMsgCallback(ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj, String data) {
		Log.e("===", "补领机动车行驶证： " + data);
		try {
			Message msg = activity.handler.obtainMessage();
			Map returnInfo = activity.requestClient.parseResponse(data);
			// A reply with no returnCode gives the text "null"; parsing that throws, and the catch
			// below reports it as a network failure.
			final int returnCode = Integer.parseInt(returnInfo.get("returnCode") + "");
			if(EReturnCode._1.getReturnCode() == returnCode) {
				JSONObject applyNumResult = new JSONObject(data);
				msg.what=9;
				if(applyNumResult.has("applyno")){
					// Without "applyno", obj stays null and SendMsgHandler shows an empty number.
					msg.obj=applyNumResult.getString("applyno");
				}
			} else {
				msg.obj = returnInfo.get("returnMsg");
				msg.what = 18;
			}
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			activity.sendHandlerMessage(activity.getResources().getString(
					R.string.net_failed));
		}
	}

	@Override
	public void onError(Object obj, Exception e) {
		Log.e("===", "补领机动车行驶证失败： " + e.getMessage());
		activity.sendHandlerMessage(activity.getResources().getString(
				R.string.net_failed));
	}
}
