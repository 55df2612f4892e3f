/*
 * Runs once per timer period on the timer's thread, posting code 4 to the activity's handler while
 * seconds remain; the handler does the decrement on its own thread.
 */
package com.talvirio.trafficpolice.activity.homepage;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	CountdownTask(PhoneNumHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		
		if (handler.activity.countdownSeconds > 0) {
			handler.activity.message = handler.activity.handler.obtainMessage();
			handler.activity.message.what = 4;
			handler.activity.handler.sendMessage(handler.activity.message);
		} else {
			// After the handler has counted down to 0, the next run stops the timer and clears
			// both fields so that a new countdown can be scheduled.
			handler.activity.countdownTimer.cancel();
			handler.activity.countdownTimer = null;
			handler.activity.countdownTask = null;
		}
	}

	final PhoneNumHandler handler;
}
