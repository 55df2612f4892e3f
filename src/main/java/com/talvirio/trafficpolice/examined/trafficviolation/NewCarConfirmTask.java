/*
 * Posts the given params to getSerialnumAndPwdUrl on a background thread, then reports on the UI
 * thread through the activity's showMessage, showConfirmDialog and hideProgress. After a failed
 * post, the shared AtomicInteger is decremented. While it stays above zero, the activity's
 * submitQuery is called again with the same params and counter, and this task returns the marker
 * "-2". When it reaches zero, the task returns "-1". handleResponse ignores "-2", shows loadError
 * for "-1" or null, and otherwise acts on returnCode.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

/**
 * 提交请求，失败时按剩余次数重试
 */
class NewCarConfirmTask extends AsyncTask<Void, Void, String> {

	NewCarConfirmTask(IllegalRetrievePasswordActivity activity,
			JSONObject params, AtomicInteger retryCount) {
		this.activity = activity;
		this.params = params;
		this.retryCount = retryCount;
	}

	protected String doInBackground(Void... params) {
		return sendRequest(params);
	}

	protected void onPostExecute(String result) {
		handleResponse(result);
	}

	/**
	 * 发送请求
	 */
	protected String sendRequest(Void... params) {
		String response;
		try {
			String url = ApiUrls.getSerialnumAndPwdUrl;
			response = ApiClient.getInstance().post(url, this.params);
		} catch (Exception ex) {
			// Example: a counter that starts at 3 gives two resubmissions, then decrements to 0 on
			// the third failure and yields "-1".
			if (retryCount.decrementAndGet() <= 0) {
				ex.printStackTrace();
				response = "-1";
			} else {
				activity.submitQuery(this.params, retryCount);
				response = "-2";
			}
		}

		return response;
	}

	/**
	 * 处理响应
	 */
	protected void handleResponse(String result) {
		System.out.println("response->" + result);
		Log.d("response->", result);
		// Returning here, before the try, skips the finally, so hideProgress is not called while
		// the resubmitted request is still running.
		if ("-2".equals(result)) {
			// 正在重试
			return;
		}
		try {
			if (result == null || "-1".equals(result)) {
				activity.showMessage(activity.getString(R.string.loadError));
				return;
			}
			Map<String, Object> map = ApiClient.getInstance().parseResponse(
					result);
			if (!"1".equals(String.valueOf(map.get("returnCode")))) {
				String errMsg = (String) map.get("returnMsg");
				if(TextUtils.isEmpty(errMsg)){
					errMsg = "网络异常";
				}
				activity.showMessage(errMsg);
				// This throw lands in the generic catch below, which only logs it. The message is
				// shown once, showConfirmDialog is skipped, and the finally still hides the
				// progress.
				throw new RuntimeException("===提交确认新车上牌：请求失败");
			}
			
			activity.showConfirmDialog();
		}catch (JSONException e) {
			e.printStackTrace();
			activity.showMessage(activity.getString(R.string.loadError));
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			activity.hideProgress();
		}
	}

	final IllegalRetrievePasswordActivity activity;
	private final JSONObject params;
	private final AtomicInteger retryCount;
}
