/*
 * One shared Gson instance sits behind a singleton and turns any object into its JSON text.
 */
package com.talvirio.trafficpolice.utils;

import com.google.gson.Gson;

public class GsonUtil {

	private static final GsonUtil INSTANCE = new GsonUtil();
	private final Gson gson = new Gson();

	public static GsonUtil getInstance() {
		return INSTANCE;
	}

	public String convertObjectToJsonString(Object object) {
		return gson.toJson(object);
	}
}
