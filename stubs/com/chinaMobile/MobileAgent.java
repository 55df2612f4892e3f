/* A plain stand-in of com.chinaMobile.MobileAgent (an analytics SDK) for this build: it only logs. */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {

	private static final String TAG = "MobileAgent";

	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onEventRT(Context context, String label, String event) {
		Log.d(TAG, "event " + event);
	}
}
