package com.amap.mapapi.route;

import android.content.Context;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in of the map SDK's route search for this build: there is no routing service, so
 * the one route that it finds is the straight line from the start to the end, with its length.
 */
public class Route {

	private final GeoPoint start;
	private final GeoPoint end;
	private final int mode;

	Route(GeoPoint start, GeoPoint end, int mode) {
		this.start = start;
		this.end = end;
		this.mode = mode;
	}

	/** Searches the routes of the query in the mode; fails when a point is missing. */
	public static List<Route> calculateRoute(Context context, RouteQuery query, int mode) throws AMapException {
		if (query == null || query.from == null || query.to == null) {
			throw new AMapException("起点或终点为空");
		}
		List<Route> routes = new ArrayList<Route>();
		routes.add(new Route(query.from, query.to, mode));
		return routes;
	}

	public GeoPoint getStartPos() {
		return start;
	}

	public GeoPoint getTargetPos() {
		return end;
	}

	public int getMode() {
		return mode;
	}

	/** The straight-line length in metres. */
	public int getLength() {
		double lat1 = Math.toRadians(start.getLatitudeE6() / 1E6);
		double lat2 = Math.toRadians(end.getLatitudeE6() / 1E6);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians((end.getLongitudeE6() - start.getLongitudeE6()) / 1E6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	/** The number of the route's steps: the straight line has one, from the start to the end. */
	public int getStepCount() {
		return 1;
	}

	/** The step's text: the straight line with its length. */
	public String getStepDescription(int step) {
		return "起点 → 终点，约" + getLength() + "米";
	}

	/** The start, as text. */
	public String getStartPlace() {
		return start.toString();
	}

	/** The end, as text. */
	public String getTargetPlace() {
		return end.toString();
	}

	/** The route as text: the start, then the end with the length, one a line. */
	public String getOverview() {
		return "起点 " + start + "\n终点 " + end + "，约" + getLength() + "米";
	}
}
