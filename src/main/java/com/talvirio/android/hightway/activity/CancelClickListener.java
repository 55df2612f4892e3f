/*
 * Dismisses the activity's popup and sets imageIndex back to 0, so the next pass through the
 * images starts at the first index.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	CancelClickListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}




	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
		activity.imageIndex = 0;
	}
}
