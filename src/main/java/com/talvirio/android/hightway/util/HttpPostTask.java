/*
 * Posts a JSON body to a URL on a background thread and hands the reply text to a ResponseCallback
 * on the main thread. NetworkManager.post creates one task per request and calls execute with the
 * URL as its only parameter. doInBackground runs sendPost, and onPostExecute passes the resulting
 * string, or null on any failure, to deliver, which chooses onSuccess or onError. A cancelled task
 * reports onError instead.
 */
package com.talvirio.android.hightway.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class HttpPostTask extends AsyncTask<String, Integer, Object> {
	final NetworkManager manager;
	private final JSONObject json;
	private final ResponseCallback callback;
	
	HttpPostTask(NetworkManager manager, JSONObject json, ResponseCallback callback) {
		this.manager = manager;
		this.json = json;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(String... params) {
		return sendPost(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliver((String) result);
	}

	@Override
	protected void onPreExecute() {
		Log.i("post", json.toString());
	}
	/**
	 * Takes params[0] as the URL and sends the constructor's JSON as a UTF-8 string entity. Every
	 * exception is printed and swallowed, so the caller only ever sees null.
	 */
	protected String sendPost(String... params) {
		String httpUrl = params[0];
		HttpPost httpRequest = new HttpPost(httpUrl);
		String result = null;
		try {
			StringEntity se = new StringEntity(json.toString(), HTTP.UTF_8);

			httpRequest.setEntity(se);

			// 关闭expect-continue
			httpRequest.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);

			HttpClient httpclient = new DefaultHttpClient();

			// 请求HttpClient，取得HttpResponse
			HttpResponse httpResponse = httpclient.execute(httpRequest);

			// Any non-null response is read as text whatever its HTTP status, so an error page is
			// delivered through onSuccess.
			if (httpResponse != null) {
				// 取得返回的字符串
				result = new String(EntityUtils.toString(httpResponse.getEntity()).getBytes("utf-8"), "utf-8");
				return result;
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * With no callback, the result is simply dropped; a null result means sendPost failed.
	 */
	protected void deliver(String result) {
		if (callback != null && result != null) {
			callback.onSuccess(result);
		} else if (callback != null)
			callback.onError("服务器繁忙，请稍候再试.....");
	}

	@Override
	protected void onCancelled() {
		if (callback != null) callback.onError("task cancled");
	}
}
