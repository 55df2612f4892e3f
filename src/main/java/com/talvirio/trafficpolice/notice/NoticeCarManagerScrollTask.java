/*
 * Timer task for one ticker step: it takes the notice at the view's count and posts it as message
 * 4, whose handler shows it and advances count.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

class NoticeCarManagerScrollTask extends TimerTask {

	final NoticeCarManagerHandler handler;

	NoticeCarManagerScrollTask(NoticeCarManagerHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = this.handler.carManagerView.handler.obtainMessage();
		msg.what = 4;
		// wrap around to the first notice after the last one
		if (handler.carManagerView.count > handler.carManagerView.notices.size() - 1) {
			// With 3 notices, a count of 3 becomes 0.
			handler.carManagerView.count = 0;
		}
		msg.obj = handler.carManagerView.notices.get(handler.carManagerView.count);
		handler.carManagerView.handler.sendMessage(msg);
	}

}
