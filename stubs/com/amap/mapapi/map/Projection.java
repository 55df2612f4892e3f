package com.amap.mapapi.map;

import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;

/** A plain stand-in of the map SDK's projection for this build: points to screen pixels and back. */
public interface Projection {

	Point toPixels(GeoPoint point, Point out);

	GeoPoint fromPixels(int x, int y);
}
