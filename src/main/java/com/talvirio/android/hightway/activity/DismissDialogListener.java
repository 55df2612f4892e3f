/*
 * Dismisses the activity's popup on click; popup must already exist, since it is used without a
 * null check.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	DismissDialogListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
	}
}
