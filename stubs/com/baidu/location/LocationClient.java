package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in of the location SDK's client for this build: there is no device, so a request
 * reports the position of the setting {@code trafficpolice.location} ("latitude,longitude[,address]",
 * Guangzhou's centre when unset) to the listeners, on the main thread.
 */
public class LocationClient {

	public static final String PROPERTY = "trafficpolice.location";
	public static final String DEFAULT = "23.125521,113.264151";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix; while started, the listeners get the set position. Returns 0 when asked. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		String[] parts = System.getProperty(PROPERTY, DEFAULT).split(",", 3);
		final BDLocation fix = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
				parts.length > 2 ? parts[2].trim() : null);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(fix);
				}
			}
		});
		return 0;
	}
}
