/*
 * On a marker tap, starts a route query from the user's location to the tapped marker, passing the
 * index that selects the route mode.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.talvirio.trafficpolice.overlay.ItemClickListener;

class BusinessGuideMarkerClickListener implements ItemClickListener {
	final ActivityBusinessGuide guide;
	
	BusinessGuideMarkerClickListener(ActivityBusinessGuide activity) {
		this.guide = activity;
	}
	
	@Override
	public void onClick(OverlayItem item, int index) {
		GeoPoint point = item.getPoint();
        
		// One GeoPoint pair, so the task reads the start at params[0][0] and the end at
		// params[0][1].
		new BusinessGuideRouteQueryTask(this, index).execute(new GeoPoint[][] {{guide.userPoint, point}});
	}
}
