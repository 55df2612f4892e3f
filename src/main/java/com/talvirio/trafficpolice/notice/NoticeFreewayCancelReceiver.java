/*
 * Broadcast receiver that stops the freeway view's reload timer when a broadcast arrives.
 */
package com.talvirio.trafficpolice.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoticeFreewayCancelReceiver extends BroadcastReceiver {

	final NoticeFreewayView freewayView;

	public NoticeFreewayCancelReceiver(NoticeFreewayView freewayView) {
		super();
		this.freewayView = freewayView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (this.freewayView.reloadTimer != null) {
			this.freewayView.reloadTimer.cancel();
			// The task is dropped together with its timer, since a cancelled Timer cannot schedule
			// tasks again.
			this.freewayView.reloadTimer = null;
			this.freewayView.scheduledTask = null;
		}
	}

}
