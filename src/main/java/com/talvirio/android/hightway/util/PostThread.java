/*
 * Background thread that sends one HTTP POST with a JSON body and passes the outcome to a
 * ResponseListener. It adds an "auth" entry to the caller's JSON object, sends it as UTF-8, reads
 * the response body as a string, and calls onResponse or onError with the owning HttpRequester as
 * the sender. Both callbacks are called directly from run, so they execute on this worker thread
 * and not on the UI thread.
 */
package com.talvirio.android.hightway.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.talvirio.android.hightway.model.AuthRequest;

class PostThread extends Thread {

	final HttpRequester	owner;
	private final String	url;

	private final JSONObject	json;
	private final ResponseListener	callback;

	PostThread(
		HttpRequester httpRequester,
		String link,
		JSONObject jsonObj,
		ResponseListener listener)
	{
		super();
		owner = httpRequester;
		url = link;
		json = jsonObj;
		callback = listener;
	}

	@Override
	public void run() {
		HttpResponse response = null;
		String result = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost request = new HttpPost(url);
			// This changes the caller's JSONObject in place, so if the same object is posted
			// again, its "auth" entry is replaced with a fresh one.
			json.put("auth", AuthRequest.toJson());
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			request.setEntity(entity);
			response = httpClient.execute(request);
			HttpEntity httpEntity = response.getEntity();
			result = EntityUtils.toString(httpEntity, "utf-8");
			// onResponse is inside the try block, so an exception thrown by the listener itself is
			// caught and then reported through onError as well.
			callback.onResponse(owner, result);
		} catch (UnsupportedEncodingException e) {
			callback.onError(owner, e);
		} catch (ClientProtocolException e) {
			callback.onError(owner, e);
		} catch (IOException e) {
			callback.onError(owner, e);
		} catch (Exception e) {
			callback.onError(owner, e);
		} finally {
			// The connection manager is shut down in finally, so the client's connections are
			// released whether the request succeeded or failed.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
