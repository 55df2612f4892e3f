/*
 * Runs the violation check request off the main thread and reports back to the order activity. A
 * failed request either retries through the activity with the same shared counter or ends as "-1".
 * onPostExecute then shows an error, shows the server's returnMsg, or hands the raw reply to
 * startTransgressSelect. It dismisses the loading indicator every time except for the "-2" retry
 * marker.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

class CheckAppointmentTask extends AsyncTask<Void, Void, String> {

	private final JSONObject params;
	/**
	 * Handed on to each retry as the same object, so all attempts draw from one budget.
	 */
	private final AtomicInteger retryCount;

	final TrafficViolationOrderActivity activity;

	CheckAppointmentTask(TrafficViolationOrderActivity activity,
			final JSONObject params, AtomicInteger retryCount) {
		this.activity = activity;
		this.params = params;
		this.retryCount = retryCount;
	}

	@Override
	protected String doInBackground(Void... voids) {
		String ret = requestCheck(voids);
		return ret;
	}

	@Override
	protected void onPostExecute(String response) {
		handleResult(response);
	}

	protected String requestCheck(Void... voids) {
		String response = "";
		try {
			String actionUrl = ApiUrls.checkVioInfoUrl;
			response = ApiClient.getInstance().sendRequestSync(actionUrl, this.params);
		} catch (Exception e) {
			// With a starting count of 3, the first two failures drop it to 2 and 1 and retry. The
			// third reaches 0 and yields "-1".
			if (this.retryCount.decrementAndGet() <= 0) {
				e.printStackTrace();
				response = "-1";
			} else {
				activity.requestCheck(params, retryCount);
				// "-2" makes handleResult return before its try block, so dismissLoading is not
				// called for this failed attempt.
				response = "-2";
			}
		}
		return response;
	}

	protected void handleResult(String response) {
		System.out.println("response->" + response);
		Log.d("response->", response);
		if ("-2".equals(response)) {
			return;
		}

		try {
			// 如果请求结果不是正确的，则直接提示：网络异常，不继续进行
			if (response == null || "-1".equals(response)) {
				activity.showMessage(activity.getString(R.string.exception_network));
				return;
			}

			// 请求结果是正确的，于是开始判断结果信息，并据此进行业务操作
			Map<String, Object> orders = ApiClient.getInstance().parseToMap(response);
			if (!"1".equals(String.valueOf(orders.get("returnCode")))) {
				String message = (String) orders.get("returnMsg");
				if (TextUtils.isEmpty(message)) {
					activity.showMessage("网络异常");
				} else {
					activity.showMessage(message);
				}
				// Thrown only to jump to the generic catch after the message is shown; the finally
				// block still dismisses the loading indicator.
				throw new RuntimeException(
						"===检测违法办理预约有问题：请求失败");
			}

			activity.startTransgressSelect(response);
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showMessage(activity.getString(R.string.exception_network));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.dismissLoading();
		}
	}
}
