/*
 * Polls the shared location tracker until it reports a nonzero X and reposts itself every 3000 ms
 * through the owner's messageHandler. A found point sets the owner's longitude (X) and latitude
 * (Y) strings and is sent as what 5.
 */
package com.talvirio.android.hightway.widget;

import android.os.Message;

import com.talvirio.android.hightway.location.LocationTracker;
import com.talvirio.android.hightway.model.GeoPoint2;

class LocationPollTask implements Runnable {
	final ViewGaoSuLuKuang owner;

	LocationPollTask(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	public void run() {
		LocationTracker tracker = LocationTracker.getInstance(owner.context);
		GeoPoint2 modelCity = tracker.getCurrentPoint();
		if (modelCity.getX() != 0.0) {
			Message message = owner.messageHandler.obtainMessage();
			message.what = 5;
			message.obj = modelCity;
			// The position is stored before what 5 is sent, so the handler can read it.
			owner.longitude = String.valueOf(modelCity.getX());
			owner.latitude = String.valueOf(modelCity.getY());
			owner.messageHandler.sendMessage(message);
			// Dropping any queued rerun of this runnable ends the polling.
			owner.messageHandler.removeCallbacks(this);
		} else {
			owner.messageHandler.postDelayed(this, 3000);
		}
	}
}
