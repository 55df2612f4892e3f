package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/**
 * A plain stand-in of the map SDK's controller for this build: moves and zooms its map view.
 */
public class MapController {

	final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Sets the centre. */
	public void setCenter(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	/** Moves to the point (at once: the stand-in does not animate). */
	public void animateTo(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	/** Sets the zoom level; returns it as kept within the map's levels. */
	public int setZoom(int zoom) {
		return mapView.setZoomLevel(zoom);
	}
}
