/*
 * Shows a short toast when NetworkManager reports no usable active network, and does nothing
 * otherwise.
 */
package com.talvirio.android.hightway.util;

import android.content.Context;
import android.widget.Toast;

public class NetworkToast {
	public static void showToastIfDisconnected(Context context) {
		if (NetworkManager.isNetworkAvailable(context)==false) {
			Toast.makeText(context, "网络链接错误", Toast.LENGTH_SHORT).show();
		}
	}
}
