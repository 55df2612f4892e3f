/*
 * Runnable that sends a what-1 message, which makes ServiceStationMapHandler animate the map to
 * the overlay's location, and then stores that location in currentLocation.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Message;

class ServiceStationMapLoader implements Runnable {
	final ServiceStationMap mapActivity;
	
	ServiceStationMapLoader(ServiceStationMap mapActivity) {
		this.mapActivity = mapActivity;
	}
	
	@Override
	public void run() {
		
		mapActivity.handler.sendMessage(Message.obtain(mapActivity.handler,
				1));
		mapActivity.currentLocation = mapActivity.overlay.getMyLocation();
	}

}
