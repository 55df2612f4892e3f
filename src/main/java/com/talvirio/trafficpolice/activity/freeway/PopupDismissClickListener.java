/*
 * Click handler that hides the activity's shared popup window without changing any other state.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(View v) {
		activity.dialogPopup.dismiss();
	}

	PopupDismissClickListener(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
