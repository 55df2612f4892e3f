/*
 * Flips the activity's loadingFlag on each click and swaps playImage's background to match:
 * radio_purse when the flag becomes true, and radio_on when it becomes false.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

import com.talvirio.android.hightway.R;

class ToggleIconListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	ToggleIconListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.loadingFlag) {
			activity.playImage.setBackgroundResource(R.drawable.radio_purse);
			activity.loadingFlag = true;
		} else {
			activity.playImage.setBackgroundResource(R.drawable.radio_on);
			activity.loadingFlag = false;
		}
	}
}
