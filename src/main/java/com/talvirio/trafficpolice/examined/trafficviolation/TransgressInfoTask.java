/*
 * Posts params to getSceneVioUrl on a background thread and handles the reply on the UI thread. A
 * failed post decrements the shared AtomicInteger. While it stays above zero, the activity's
 * requestTransgressInfo is called again with the same params and counter, and this task returns
 * "-2". Otherwise it returns "-1". handleResponse ignores "-2" and shows loadError for "-1", null
 * or any exception. When returnCode is not "1", it shows returnMsg. Only a reply with a body is
 * passed to parseTransgressInfo. The progress dialog is closed in finally.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

/**
 * 提交违法信息查询
 */
class TransgressInfoTask extends AsyncTask<Void, Void, String> {

	TransgressInfoTask(TrafficSpotTransgressInfoSelect activity,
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
			String url = ApiUrls.getSceneVioUrl;
			response = ApiClient.getInstance().post(url, this.params);
		} catch (Exception ex) {
			if (retryCount.decrementAndGet() <= 0) {
				ex.printStackTrace();
				response = "-1";
			} else {
				// All attempts share one counter, so a counter of 2 allows one resubmission before
				// "-1".
				activity.requestTransgressInfo(this.params, retryCount);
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
		// Returning here, before the try, skips the finally, so the progress dialog stays up for
		// the resubmitted request.
		if ("-2".equals(result)) {
			// 正在重试
			return;
		}
		try {
			if (result == null || "-1".equals(result)) {
				activity.showMessage(activity.getString(
						R.string.loadError));
				return;
			}
			Map<String, Object> map = ApiClient.getInstance().parseResponse(
					result);
			// A returnCode other than "1" shows returnMsg, falling back to loadError, and returns. A
			// missing body throws into the catch. Either way parseTransgressInfo is skipped.
			if (!"1".equals(map.get("returnCode").toString())) {
				activity.showMessage(
						map.get("returnMsg") == null? activity.getResources().getString(R.string.loadError): 
							map.get("returnMsg"));
				return;
			}
			if (map.get("body") == null) {
				throw new RuntimeException("===获取时间段：no body");
			}
			
			
			// parseTransgressInfo receives the raw response string, not the parsed map.
			activity.parseTransgressInfo(result);
			
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage(activity.getString(
					R.string.loadError));
		}finally{
			// The isShowing check leaves a dialog that is already dismissed alone.
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
		}
	}

	final TrafficSpotTransgressInfoSelect activity;
	private final JSONObject params;
	private final AtomicInteger retryCount;
}
