package com.amap.mapapi.route;

import com.amap.mapapi.core.GeoPoint;

/** A plain stand-in of the map SDK's route query for this build: from one point to another. */
public class RouteQuery {

	final GeoPoint from;
	final GeoPoint to;

	public RouteQuery(GeoPoint from, GeoPoint to) {
		this.from = from;
		this.to = to;
	}
}
