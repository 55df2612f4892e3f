package com.amap.mapapi.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in of the map SDK's location manager for this build: there is no device, so its one
 * provider ("network") reports the position of the setting {@code trafficpolice.location}
 * ("latitude,longitude[,address]", Guangzhou's centre when unset).
 */
public class LocationManagerProxy {

	public static final String PROPERTY = "trafficpolice.location";
	public static final String DEFAULT = "23.125521,113.264151";
	public static final String NETWORK = "network";

	private static LocationManagerProxy instance;

	private LocationManagerProxy() {
	}

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManagerProxy();
		}
		return instance;
	}

	/** The position of the setting, as a fix of the given provider. */
	public static Location fix(String provider) {
		String[] parts = System.getProperty(PROPERTY, DEFAULT).split(",");
		Location l = new Location(provider);
		l.setLatitude(Double.parseDouble(parts[0].trim()));
		l.setLongitude(Double.parseDouble(parts[1].trim()));
		l.setTime(System.currentTimeMillis());
		return l;
	}

	public List<String> getProviders(boolean enabledOnly) {
		List<String> out = new ArrayList<String>();
		out.add(NETWORK);
		return out;
	}

	public Location getLastKnownLocation(String provider) {
		return NETWORK.equals(provider) ? fix(provider) : null;
	}

	/** Reports the set position to the listener once, on the main thread. */
	public void requestLocationUpdates(final String provider, long minTime, float minDistance,
			final LocationListener listener) {
		if (NETWORK.equals(provider) && listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onLocationChanged(fix(provider));
				}
			});
		}
	}
}
