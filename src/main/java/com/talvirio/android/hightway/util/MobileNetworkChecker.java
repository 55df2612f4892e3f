package com.talvirio.android.hightway.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is on a mobile (2G/3G) network.
 */
public class MobileNetworkChecker {

	private final Context context;

	public MobileNetworkChecker(Context context) {
		this.context = context;
	}

	/** True when the active network is a mobile one. */
	public boolean isMobileNetwork() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
