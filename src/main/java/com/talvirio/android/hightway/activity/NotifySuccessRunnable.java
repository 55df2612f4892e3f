/*
 * Sends message code 6 to HightwayActivity's weakHandler when run. The Message comes from
 * obtainMessage, which takes it from the pool with the handler already set as target.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

class NotifySuccessRunnable implements Runnable {
	final HightwayActivity activity;

	 NotifySuccessRunnable(HightwayActivity hightwayActivity) {
		activity=hightwayActivity;
	}

	@Override
	public void run() {
		Message msg = activity.weakHandler.obtainMessage();
		msg.what = 6;
		activity.weakHandler.sendMessage(msg);
	}
}
