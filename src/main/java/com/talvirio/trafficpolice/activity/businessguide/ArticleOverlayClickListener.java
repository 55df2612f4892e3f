/*
 * On a tap on a map overlay item, starts GuideRouteQueryTask with the item's position and a single
 * pair holding ActivityArticle's userPoint first and the tapped item's point second.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.talvirio.trafficpolice.overlay.ItemClickListener;

class ArticleOverlayClickListener implements ItemClickListener {

	final ActivityArticle activity;

	ArticleOverlayClickListener(ActivityArticle activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(OverlayItem item, int position) {
		GeoPoint end = item.getPoint();
        new GuideRouteQueryTask(this, position).execute(new GeoPoint[][]{{activity.userPoint, end}});
	}
}
