/*
 * Shows the message as a short toast, through NetworkUtils.showToast.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;

public class MessageUtils {

	public static void show(Context context, String message) {
		NetworkUtils.showToast(context, message);
	}
}
