/*
 * Timer task that posts a what=1 message to the given Handler on each run, so the height check
 * runs on the handler's thread rather than the timer's.
 */
package com.talvirio.trafficpolice.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class HeightPollTask extends TimerTask {
	final KnowAdapter adapter;
	private final Handler handler;

	HeightPollTask(KnowAdapter adapter, Handler handler) {
		this.adapter = adapter;
		this.handler = handler;
	}

	public void run() {
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

}
