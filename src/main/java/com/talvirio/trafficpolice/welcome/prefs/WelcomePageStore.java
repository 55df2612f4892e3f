/*
 * Stores and reads plain string values by key in the preferences file "trafficpolice_welcomepage",
 * without encryption.
 */
package com.talvirio.trafficpolice.welcome.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePageStore {

	public static void putWelcome(Context context, String key, String value) { 
		SharedPreferences welcome = context.getSharedPreferences("trafficpolice_welcomepage", Context.MODE_APPEND);
		SharedPreferences.Editor editor = welcome.edit();
		editor.putString(key, value);
		editor.commit();

	}

	public static Object getWelcome(Context context, String key) {

		SharedPreferences welcome = context.getSharedPreferences("trafficpolice_welcomepage", Context.MODE_APPEND);

		// A missing key returns an empty string, and the value is always a String despite the
		// Object return type.
		String value = welcome.getString(key, "");

		return value;
	}

}
