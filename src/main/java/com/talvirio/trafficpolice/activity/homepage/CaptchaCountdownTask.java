/*
 * Drives the captcha resend countdown from a Timer thread. While seconds remain, each tick posts
 * message 23 to the activity's handler, which lowers the count and updates the label. Once the
 * count reaches zero, the task cancels and clears the timer and itself.
 */
package com.talvirio.trafficpolice.activity.homepage;

import java.util.TimerTask;

// 倒计时
class CaptchaCountdownTask extends TimerTask {

	final HomePageHandler handler;

	CaptchaCountdownTask(HomePageHandler handler) {
		this.handler = handler;
	}


	@Override
	public void run() {
		// This runs on the Timer's own thread, so it only posts a message; the decrement happens
		// in the handler.
		if (handler.activity.countdownSeconds > 0) {
			handler.activity.pendingMessage = handler.activity.messageHandler.obtainMessage();
			handler.activity.pendingMessage.what = 23;
			handler.activity.messageHandler.sendMessage(handler.activity.pendingMessage);
		} else {
			// Both fields are nulled because a cancelled Timer and an already-scheduled task
			// cannot be scheduled again. Message 22 then creates fresh ones.
			handler.activity.countdownTimer.cancel();
			handler.activity.countdownTimer = null;
			handler.activity.countdownTask = null;
		}
	}
}
