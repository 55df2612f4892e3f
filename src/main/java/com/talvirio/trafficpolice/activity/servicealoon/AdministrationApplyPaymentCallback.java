/*
 * Handles the server reply to a payment request. An empty reply or one that is not JSON shows a
 * toast. A reply with the success code opens MyWebViewActivity on the payment page, with the
 * returned xh as a query parameter. Any other code shows a toast with the server message.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.activity.MyWebViewActivity;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdministrationApplyPaymentCallback extends ResponseCallback {

	final AdministrationApplyActivity activity;

	AdministrationApplyPaymentCallback(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String stringBase64) {
		activity.progressDialog.dismiss();
		if (TextUtils.isEmpty(stringBase64)) {
			activity.progressDialog.dismiss();
			showToast("没有获取到数据");
		} else {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(stringBase64);
			} catch (JSONException e) {
				e.printStackTrace();
				showToast("返回数据格式异常");
				activity.progressDialog.dismiss();
				return;
			}
			// optInt and optString give 0 and an empty string when the keys are missing, so a
			// reply without returnCode is treated as a failure, not as an exception.
			int returnCode = jsonObject.optInt("returnCode");
			String returnMsg = jsonObject.optString("returnMsg");
			if (returnCode == EReturnCode._1.getReturnCode()) {
				String xh = jsonObject.optString("xh");
				// xh is appended as it arrives; a missing xh gives an empty parameter, as in
				// "...?xh=".
				String url = ApiUrls.wjhzUrl + "?xh=" + xh;
				Intent intent = new Intent(activity, MyWebViewActivity.class);
				Bundle b = new Bundle();
				b.putString("url", url);
				b.putString("title", "户政业务缴费");
				b.putBoolean("isWap", true);
				// The web view screen reads the url, the title and the isWap flag from these
				// extras.
				intent.putExtras(b);
				activity.startActivity(intent);
			} else {
				showToast("error:" + returnMsg);
			}
		}
	}

	/** This runs on the request's thread, so the toast is shown on the UI thread. */
	private void showToast(final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
		// A network error only dismisses the dialog and logs the message; the user gets no toast.
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
