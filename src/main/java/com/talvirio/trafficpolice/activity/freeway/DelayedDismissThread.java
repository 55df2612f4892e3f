/*
 * Waits half a second off the UI thread and then posts code 10 to the map activity handler. In
 * finally it dismisses the progress dialog, even if the sleep is interrupted.
 */
package com.talvirio.trafficpolice.activity.freeway;

class DelayedDismissThread extends Thread {
	final GDGSMapActivity activity;

	public void run() {
		try {
			Thread.sleep(500L);
			activity.handler.sendEmptyMessage(10);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.progressDialog.dismiss();
		}
	}

	DelayedDismissThread(GDGSMapActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
