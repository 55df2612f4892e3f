/*
 * Menu entry whose click reloads the route through loadRouteFromIntent, using the intent that
 * started ActivityMyLRouteInfo.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import com.talvirio.trafficpolice.widget.ValueItem;

class RouteActionMenuItem extends ValueItem {

	final ActivityMyLRouteInfo activity;

	RouteActionMenuItem(ActivityMyLRouteInfo activity, String itemName,
			int imageResourceId) {
		super(itemName, imageResourceId);
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.loadRouteFromIntent(activity.getIntent());
	}
}
