package com.talvirio.trafficpolice.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. It posts what=1 so the height check runs on the handler's thread.
 */
class HeightPollTask extends TimerTask {
	final KnowAdapter adapter;
	private final Handler handler;

	HeightPollTask(KnowAdapter knowadapter, Handler handler1) {
		adapter = knowadapter;
		handler = handler1;
	}

	public void run() {
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

}
