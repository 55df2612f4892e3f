package com.talvirio.trafficpolice.activity.freeway;

import android.os.Message;

/**
 * Fetches the live status of the road's sections off the main thread, then asks the screen to draw
 * it (1), or to show the failure (-1, with its message).
 */
class FacilityLoadThread extends Thread {

	final ShowRoadInfoPicActivity activity;

	FacilityLoadThread(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}

	@Override
	public void run() {
		Message message = activity.uiHandler.obtainMessage();
		try {
			activity.fetchRoadStatus();
			message.what = 1;
		} catch (Exception e) {
			message.what = -1;
			message.obj = e.getMessage();
		}
		activity.uiHandler.sendMessage(message);
	}
}
