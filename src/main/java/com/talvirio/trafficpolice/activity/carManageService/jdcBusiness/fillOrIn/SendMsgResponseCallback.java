/*
 * Parses the send-message reply and posts a message to the activity's handler: a return code equal
 * to EReturnCode._1 becomes what 9, carrying applyno when present, and any other code becomes what
 * 18, carrying returnMsg. Parse failures and transport errors both go to postResult with the
 * typeError string.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

class SendMsgResponseCallback extends ResponseCallback {
	final ActivityFillOrInJDCBusinessSendMsg sendMsg;
	
	SendMsgResponseCallback(ActivityFillOrInJDCBusinessSendMsg sendMsg){
		this.sendMsg = sendMsg;
	}
	@Override
	public void onSuccess(Object tag, String result) {
		Log.e("===", "： " + result);
		try {
			Map map = sendMsg.requestManager.parseResponse(result);
			// The code is read through string concatenation, so a missing key gives "null",
			// parseInt throws, and the catch posts typeError.
			int returnCode = Integer.parseInt("" + map.get("returnCode"));
			Message msg = sendMsg.handler.obtainMessage();
			if (EReturnCode._1.getReturnCode() == returnCode) {
				JSONObject json = new JSONObject(result);
				msg.what = 9;
				if (json.has("applyno")) {
					msg.obj = json.getString("applyno");
				}
			} else {
				msg.obj = map.get("returnMsg");
				msg.what = 18;
			}
			sendMsg.handler.sendMessage(msg);
		} catch (Exception e) {
			sendMsg.postResult(sendMsg.getResources().getString(R.string.typeError));
		}

	}
	@Override
	public void onError(Object tag, Exception e) {
		sendMsg.postResult(sendMsg.getResources().getString(R.string.typeError));
	}
}
