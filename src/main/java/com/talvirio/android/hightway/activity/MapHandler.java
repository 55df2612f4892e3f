/*
 * Handler for ActivityMap: message 0 centres the map on the current location and, when a node is
 * set, searches a route from there to that node.
 */
package com.talvirio.android.hightway.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.mapapi.core.GeoPoint;

class MapHandler extends Handler {

	final ActivityMap map;

	MapHandler(ActivityMap map) {
		this.map = map;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			try {
				map.mapController.animateTo(map.locationOverlay.getMyLocation());

				if (map.nodeInfo != null) {
					// Degrees become integer microdegrees, so a lat of 30.5 gives 30500000; a
					// non-numeric string throws NumberFormatException, which the catch below
					// handles.
					map.startPoint = new GeoPoint((int) (Double
							.parseDouble(map.nodeInfo.getLat()) * 1E6),
							(int) (Double
									.parseDouble(map.nodeInfo.getLng()) * 1E6));
					
					com.amap.mapapi.route.RouteQuery route = new com.amap.mapapi.route.RouteQuery(
					
					map.locationOverlay.getMyLocation(), map.startPoint);

					if (route != null) {
						map.searchRoute(route);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
