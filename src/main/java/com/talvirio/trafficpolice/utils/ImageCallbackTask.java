/*
 * Runs on the loader's main handler and passes the finished task's drawable to that task's
 * callback.
 */
package com.talvirio.trafficpolice.utils;

class ImageCallbackTask implements Runnable {
	final ImageLoadTask task;

	ImageCallbackTask(ImageLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.callback.onDrawableLoaded(task.drawable);
	}
}
