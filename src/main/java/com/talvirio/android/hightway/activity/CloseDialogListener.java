/*
 * Dismisses the activity's shared popup on click and changes no other state, unlike
 * CancelClickListener, which also resets imageIndex.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

class CloseDialogListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	CloseDialogListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
	}
	
}
