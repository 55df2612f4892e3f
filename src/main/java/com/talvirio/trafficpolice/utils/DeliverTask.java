/*
 * Runs on the loader's Handler thread to hand a finished DownloadTask's drawable, which may be
 * null, to its callback.
 */
package com.talvirio.trafficpolice.utils;

class DeliverTask implements Runnable {
	final DownloadTask task;

	DeliverTask(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.callback.onDrawableLoaded(task.drawable);
	}
}
