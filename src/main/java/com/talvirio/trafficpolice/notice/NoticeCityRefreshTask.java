/*
 * Timer task that reloads the city notices: it posts 7 to the view's handler, then calls
 * loadNotices from the timer's thread.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

class NoticeCityRefreshTask extends TimerTask {

	final NoticeCityView cityView;

	NoticeCityRefreshTask(NoticeCityView cityView) {
		super();
		this.cityView = cityView;
	}

	@Override
	public void run() {
		Message msg = cityView.handler.obtainMessage();
		msg.what = 7;
		cityView.handler.sendMessage(msg);
		cityView.loadNotices();
	}

}
