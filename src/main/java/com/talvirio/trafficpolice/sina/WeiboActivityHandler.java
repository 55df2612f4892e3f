/*
 * Shows the network-failure message on the handler's thread for what 1, the code WeiboActivity
 * posts when no network is found at creation; other codes are ignored.
 */
package com.talvirio.trafficpolice.sina;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class WeiboActivityHandler extends Handler{

	final WeiboActivity activity;

	WeiboActivityHandler(WeiboActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			NetworkUtils
					.showMessage(
							activity.context,
							activity.getResources().getString(
									R.string.network_failure));
			break;

		default:
			break;
		}
	}
}
