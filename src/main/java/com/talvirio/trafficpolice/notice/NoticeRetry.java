package com.talvirio.trafficpolice.notice;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The retry that a notice view schedules after a failed load.
 */
final class NoticeRetry {

	private NoticeRetry() {
	}

	/**
	 * Cancels pending, if any, so that only one retry is pending, and returns a new timer that runs
	 * task once, 30 s from now. A fresh TimerTask wraps task, since a TimerTask can be scheduled
	 * only once.
	 */
	static Timer schedule(Timer pending, final Runnable task) {
		if (pending != null) {
			pending.cancel();
		}
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				task.run();
			}
		}, 30000);
		return timer;
	}
}
