package com.amap.mapapi.map;

import android.graphics.Canvas;

import com.amap.mapapi.core.GeoPoint;

/**
 * A plain stand-in of the map SDK's layer for this build. The map view draws its layers in order
 * and hands taps to them; each call has a long name and the SDK's short one, and the long one calls
 * the short one, so a subclass may override either.
 */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		a(canvas, mapView, shadow);
	}

	public void a(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return a(point, mapView);
	}

	public boolean a(GeoPoint point, MapView mapView) {
		return false;
	}
}
