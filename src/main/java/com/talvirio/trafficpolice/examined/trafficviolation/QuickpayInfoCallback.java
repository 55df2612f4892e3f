/*
 * Turns the quick-pay info reply into a message for the activity behind OrderClickListener. It
 * sends what 1 when returnCode equals EReturnCode._1's code and what 2 for any other code, both
 * carrying the parsed map in obj. It sends what 3 when the request or the parsing fails.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class QuickpayInfoCallback extends ResponseCallback {
	final OrderClickListener owner;

	QuickpayInfoCallback(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("ABC", "findQuickpayInfo response: " + response);
		try {
			Message msg = owner.activity.handler.obtainMessage();
			Map<String, Object> vo = ApiClient.getInstance().parseToMap(response);
			// Concatenating with "" lets a numeric or a string returnCode parse. A missing code
			// becomes "null", parseInt throws, and the catch sends what 3.
			int returnCode = Integer.parseInt("" + vo.get("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.what = 1;
			} else {
				msg.what = 2;
			}
			msg.obj = vo;
			owner.activity.handler.sendMessage(msg);
		} catch (Exception e) {
			Message msg2 = owner.activity.handler.obtainMessage();
			msg2.what = 3;
			owner.activity.handler.sendMessage(msg2);
			Log.e("===", "-- " + e.getMessage());
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("===", "-- " + e.getMessage());
		Message msg2 = owner.activity.handler.obtainMessage();
		msg2.what = 3;
		owner.activity.handler.sendMessage(msg2);
	}
}
