/*
 * Starts a route search from the user's position to a tapped map marker, passing the marker's
 * index to the task.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.talvirio.trafficpolice.overlay.ItemClickListener;

class OverlayClickListener implements ItemClickListener {

	final ActivityArticleDetail detail;
	
	OverlayClickListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(OverlayItem item, int selected) {
		GeoPoint point = item.getPoint();
		// The two points go as a single pair, with the start point first.
		new RouteSearchTask(this, selected).execute(new GeoPoint[][]{{detail.userPoint, point}});
	}

}
