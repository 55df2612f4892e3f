/*
 * Runs one fetchWeiboPage call on whatever thread starts it, logging any exception so it does not
 * end that thread.
 */
package com.talvirio.trafficpolice.sina;

import android.util.Log;

class WeiboLoadTask implements Runnable {

	final GZJJWeiboActivity activity;

	int index = 0;

	WeiboLoadTask(GZJJWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.fetchWeiboPage();
		} catch (Exception e) {
			Log.e("GZJJWeiboActivity", String.valueOf(e.getMessage()));
		}
	}

}
