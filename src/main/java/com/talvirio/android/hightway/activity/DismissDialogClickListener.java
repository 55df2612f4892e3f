package com.talvirio.android.hightway.activity;

import android.view.View;

/**
 * Closes the detail screen's popup on click, after setting the activity's trafficFilter to 100.
 */
class DismissDialogClickListener implements View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	DismissDialogClickListener(ActivityRoadInfoDetail activityRoadInfoDetail) {
		activity=activityRoadInfoDetail;
	}

	@Override
	public void onClick(View v) {
		activity.trafficFilter =100;
		activity.popup.dismiss();
	}
}
