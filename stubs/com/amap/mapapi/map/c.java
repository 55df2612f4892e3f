package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/**
 * A plain stand-in of the map SDK's controller for this build: moves and zooms its map view. Each
 * call has the SDK's short name and a long one.
 */
public class c {

	final MapView mapView;

	c(MapView mapView) {
		this.mapView = mapView;
	}

	/** Sets the centre. */
	public void a(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	/** Moves to the point (at once: the stand-in does not animate). */
	public void b(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	/** Sets the zoom level; returns it as kept within the map's levels. */
	public int c(int zoom) {
		return mapView.setZoomLevel(zoom);
	}

	public void setCenter(GeoPoint point) {
		a(point);
	}

	public void animateTo(GeoPoint point) {
		b(point);
	}

	public int setZoom(int zoom) {
		return c(zoom);
	}
}
