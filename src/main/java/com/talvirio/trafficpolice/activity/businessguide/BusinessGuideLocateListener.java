/*
 * Recentres the map on the stored userPoint when clicked, or shows a toast while none has been
 * read; no new location is requested.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;

class BusinessGuideLocateListener implements View.OnClickListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuideLocateListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.userPoint != null) {
			activity.mapController.animateTo(activity.userPoint); // 定位到当前位置
		} else {
			Toast.makeText(activity, activity.getString(R.string.tip_not_get_current_location), Toast.LENGTH_SHORT).show();
		}
	}
	
}
