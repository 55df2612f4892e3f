/*
 * Handles messages for ServiceStationMap: what 1 animates the map controller to the overlay's
 * current location, and every message then goes on to the base Handler.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Handler;
import android.os.Message;

class ServiceStationMapHandler extends Handler {
	final ServiceStationMap mapActivity;
	
	ServiceStationMapHandler(ServiceStationMap mapActivity) {
		this.mapActivity = mapActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 1:
			mapActivity.mapController.animateTo(mapActivity.overlay.getMyLocation());
			break;
		}
		super.handleMessage(msg);
	}

}
