/*
 * Click handler that ends ActivityMyLRouteInfo with RESULT_OK and returns the intent that started
 * it, so its extras reach the caller.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RouteFinishClickListener implements View.OnClickListener {

	final ActivityMyLRouteInfo activity;

	RouteFinishClickListener(ActivityMyLRouteInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
