/*
 * Response callback for the forgot-password request. A success return code sends message 1 to the
 * activity's messageHandler, and ForgotPasswordHandler then shows the prompt dialog. Any other
 * code shows the server's returnMsg, while parse failures and request errors show the data_error
 * text.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class ForgotPasswordCallback extends ResponseCallback {
	final ForgotPasswordActivity activity;

	ForgotPasswordCallback(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String result) {
		Log.i("===", "forgotPassword response: " + result);
		try {
			Message message = activity.messageHandler.obtainMessage();
			Map response = ApiClient.getInstance()
					.parseJson(result);
			// A missing returnCode makes toString throw NullPointerException, and a non-numeric
			// code makes parseInt throw. Both reach the catch and show data_error.
			String code = response.get("returnCode").toString();
			int returnCode = Integer.parseInt(code);
			if (EReturnCode._1.getReturnCode() == returnCode) {
				message.what = 1;
				activity.messageHandler.sendMessage(message);
			} else {
				activity.showMessage(response.get("returnMsg"));
			}
		} catch (Exception e) {
			Log.e("===", "--  " + e.getMessage());
			activity.showMessage(activity.getResources().getString(
					R.string.data_error));
		}
	}

	@Override
	public void onError(Object tag, Exception exception) {
		Log.e("===", "-- " + exception.getMessage());
		activity.showMessage(activity.getResources().getString(
				R.string.data_error));
	}
}
