/*
 * Calculates a route on a worker thread with the map library and afterward draws the first route
 * as an overlay on the map view.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.route.Route;
import com.amap.mapapi.route.RouteQuery;

class RouteSearchTask extends AsyncTask<Object, Object, Object> {

	private final RouteQuery query;
	final ActivityMap map;
	
	RouteSearchTask(ActivityMap map, RouteQuery query) {
		this.map = map;
		this.query = query;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		try {
			// The result is stored in map.routePoints from the worker thread. onPostExecute reads
			// that field rather than its argument, and an exception sets it to null, so nothing is
			// drawn.
			map.routePoints = Route.calculateRoute(map, query, map.zoomLevel);	
			if (map.routePoints != null)
				return map.routePoints;
		} catch (AMapException e) {
			map.routePoints = null;
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (map.routePoints != null) {
			// Only the first calculated route is kept in routeResult and drawn.
			map.routeResult = map.routePoints.get(0);
	        RouteOverlay routeOverlay = new RouteOverlay(map, map.routeResult);
	        routeOverlay.addToMap(map.mapView);
		}

	}

}
