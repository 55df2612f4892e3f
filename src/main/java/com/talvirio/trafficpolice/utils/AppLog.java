/*
 * Wraps Android's info and error logging behind a private flag that this class never changes, so
 * every message is logged.
 */
package com.talvirio.trafficpolice.utils;

import android.util.Log;

public class AppLog {
	private static boolean enabled = true;
	public static String tag = "global";
	
	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}
	
	public static void error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
	}
}
