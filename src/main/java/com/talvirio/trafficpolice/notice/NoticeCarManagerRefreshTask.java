/*
 * Timer task that reloads the car-manager notices: it posts 7 so the ticker shows a loading text,
 * then calls loadNotices from the timer's thread.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

class NoticeCarManagerRefreshTask extends TimerTask {

	final NoticeCarManagerView carManagerView;

	NoticeCarManagerRefreshTask(NoticeCarManagerView carManagerView) {
		super();

		this.carManagerView = carManagerView;
	}

	@Override
	public void run() {
		Message msg = carManagerView.handler.obtainMessage();
		msg.what = 7;
		carManagerView.handler.sendMessage(msg);
		carManagerView.loadNotices();
	}

}
