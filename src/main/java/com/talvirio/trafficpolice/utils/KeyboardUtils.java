/*
 * Hides an activity's soft keyboard by handing the activity to ActivityUtils.
 */
package com.talvirio.trafficpolice.utils;

import android.app.Activity;

public class KeyboardUtils {

	public static void hideInputKeyboard(Activity activity) {
		ActivityUtils.hideSoftInput(activity);
	}
}
