/*
 * Resets the location icon to puton_location, lowers topClickCount by one and dismisses the popup.
 * Each click lowers the count again, with no lower bound checked here.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

import com.talvirio.android.hightway.R;

class ReleaseLocationListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	ReleaseLocationListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.locationImage.setBackgroundResource(R.drawable.puton_location);
		activity.topClickCount -= 1;
		activity.popup.dismiss();	
	}
	
}
