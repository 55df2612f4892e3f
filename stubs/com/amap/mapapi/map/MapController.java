package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/** A plain stand-in of the map SDK's controller for this build, under its long names. */
public class MapController extends c {

	MapController(MapView mapView) {
		super(mapView);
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
