package com.talvirio.trafficpolice.utils;

import android.content.Context;

public class ToastUtils {

	public static void showToast(Context context, String message) {
		NetworkUtils.showToast(context, message);
	}
}
