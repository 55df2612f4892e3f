/*
 * Closes the bus route detail screen when the attached view is clicked; the clicked view itself is
 * ignored.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class BusDetailCloseListener implements View.OnClickListener {
	final ActivityBusDetail activity;
	
	BusDetailCloseListener(ActivityBusDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
	
}
