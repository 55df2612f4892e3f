package com.amap.mapapi.map;

import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;

/**
 * A plain stand-in of the map SDK's projection for this build: a flat projection around the map
 * view's centre, 256 pixels for the whole world's width at zoom 0, doubling at each level.
 */
public class FlatProjection implements Projection {

	private final MapView mapView;

	FlatProjection(MapView mapView) {
		this.mapView = mapView;
	}

	private double pixelsPerDegree() {
		return 256.0 * Math.pow(2, mapView.getZoomLevel()) / 360.0;
	}

	@Override
	public Point toPixels(GeoPoint point, Point out) {
		Point p = out == null ? new Point() : out;
		GeoPoint center = mapView.getMapCenter();
		double scale = pixelsPerDegree();
		p.x = (int) Math.round(mapView.getWidth() / 2.0
				+ (point.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * scale);
		p.y = (int) Math.round(mapView.getHeight() / 2.0
				- (point.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * scale);
		return p;
	}

	@Override
	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.getMapCenter();
		double scale = pixelsPerDegree();
		return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / scale * 1E6),
				(int) Math.round(center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / scale * 1E6));
	}
}
