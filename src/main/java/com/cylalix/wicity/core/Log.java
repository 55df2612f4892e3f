package com.cylalix.wicity.core;

/** The log of the vendored core: hands on to android.util.Log. */
public class Log {

	public static int e(String tag, String message) {
		return android.util.Log.e(tag, String.valueOf(message));
	}

	public static int i(String tag, String message) {
		return android.util.Log.i(tag, String.valueOf(message));
	}

	public static int d(String tag, String message) {
		return android.util.Log.d(tag, String.valueOf(message));
	}
}
