/*
 * Queues message 0 to ActivityMap's handler, which recentres the map and routes, then records the
 * current location as endPoint.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

class MapRefreshRunnable implements Runnable {

	final ActivityMap map;

	MapRefreshRunnable(ActivityMap map) {
		this.map = map;
	}

	@Override
	public void run() {
		map.handler.sendMessage(Message.obtain(map.handler, 0));
		map.endPoint = map.locationOverlay.getMyLocation();
	}

}
