/*
 * Click handler that passes the clicked button and its fixed row position to toggleRouteItem on
 * the adapter's ActivityChooseMyRoute.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;
import android.widget.Button;

class RouteToggleClickListener implements View.OnClickListener {

	final RouteCameraAdapter adapter;

	private final int position;

	RouteToggleClickListener(RouteCameraAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.route.toggleRouteItem((Button) v, position);
	}

}
