/*
 * Receives the messages that HeightPollTask posts on this handler's thread. Once the watched
 * TextView reports a nonzero height, it adds that height to the adapter's h and cancels the timer.
 */
package com.talvirio.trafficpolice.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import java.util.Timer;

class HeightPollHandler extends Handler {
	final KnowAdapter adapter;
	private final TextView view;
	private final Timer timer;

	HeightPollHandler(KnowAdapter adapter, TextView view, Timer timer) {
		this.adapter = adapter;
		this.view = view;
		this.timer = timer;
	}

	public void handleMessage(Message msg) {
		// A height of zero means layout has not produced a size yet, so the handler waits for the
		// next tick.
		if (msg.what == 1 && view.getHeight() != 0) {
			adapter.h += view.getHeight();
			Log.e("aaa2", "-----通过定时器-----  高度" + adapter.h);
			timer.cancel();
		}
	}

}
