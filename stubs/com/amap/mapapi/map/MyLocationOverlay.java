package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.location.LocationManagerProxy;

/**
 * A plain stand-in of the map SDK's "my location" layer for this build: when enabled, its position
 * is the set one (see {@link LocationManagerProxy}); it draws a dot there, and runs the first-fix
 * task on a thread of its own.
 */
public class MyLocationOverlay extends Overlay {

	private final MapView mapView;
	private boolean enabled;
	private boolean compass;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.mapView = mapView;
	}

	/** Enables the position; returns true. */
	public boolean enableMyLocation() {
		enabled = true;
		mapView.invalidate();
		return true;
	}

	/** Disables the position. */
	public void disableMyLocation() {
		enabled = false;
	}

	/** Enables the compass (the stand-in has none to show). */
	public boolean enableCompass() {
		compass = true;
		return compass;
	}

	/** The current position, or null while disabled. */
	public GeoPoint getMyLocation() {
		if (!enabled) {
			return null;
		}
		Location l = LocationManagerProxy.fix(LocationManagerProxy.NETWORK);
		return new GeoPoint((int) (l.getLatitude() * 1E6), (int) (l.getLongitude() * 1E6));
	}

	/** Runs the task once a position is known: enables the position and starts the task on a thread. */
	public boolean runOnFirstFix(Runnable task) {
		enabled = true;
		new Thread(task).start();
		return true;
	}

	@Override
	public void draw(Canvas canvas, MapView view, boolean shadow) {
		GeoPoint me = getMyLocation();
		if (me != null && !shadow) {
			Point p = view.getProjection().toPixels(me, null);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLUE);
			canvas.drawCircle(p.x, p.y, 8, paint);
		}
	}
}
