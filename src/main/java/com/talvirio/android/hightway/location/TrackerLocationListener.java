/*
 * Forwards location callbacks to its LocationTracker: each fix updates the tracker's last location
 * and shifts its three-point window, and any provider change reruns startLocationUpdates.
 */
package com.talvirio.android.hightway.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 
 * Location变动监听器，在经位置提供者（GPS或NETWORK）发生变化时触发，在构造器中传入
 * 
 */
class TrackerLocationListener implements LocationListener {
	final LocationTracker tracker;

	TrackerLocationListener(LocationTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {
		// Rerunning the setup picks the best provider anew and registers this listener again.
		tracker.startLocationUpdates();
	}

	@Override
	public void onProviderDisabled(String provider) {
		tracker.startLocationUpdates();
	}

	@Override
	public void onLocationChanged(Location location) {

		tracker.setLastLocation(location);

		if (location != null) {
			if (tracker.info3 == null) {
				tracker.setPointFromLocation(location, tracker.info3);

			} else {
				// Oldest first: info2's values move into info1, then info3's into info2, before
				// info3 takes the new fix; reversing the order would lose info2.
				tracker.copyPoint(tracker.info1, tracker.info2);
				tracker.copyPoint(tracker.info2, tracker.info3);
				tracker.setPointFromLocation(location, tracker.info3);

			}

		}

	}
}
