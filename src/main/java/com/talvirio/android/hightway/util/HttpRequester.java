/*
 * Singleton entry point for JSON POST requests, where each postJson call starts a new PostThread
 * that sends the request and reports to the listener.
 */
package com.talvirio.android.hightway.util;

import org.json.JSONObject;

public class HttpRequester {

	private static final HttpRequester instance = new HttpRequester();

	private HttpRequester() {}

	public static HttpRequester getInstance() {
		return instance;
	}

	public void postJson(
		String url,
		JSONObject data,
		ResponseListener listener)
	{
		new PostThread(this, url, data, listener).start();
	}

}
