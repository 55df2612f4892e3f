/*
 * Hides the shared popup and resets popupMode to 1 and pictureIndex to 0, so later picture
 * browsing starts again at index 0.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

class PopupResetClickListener implements View.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(View v) {
		activity.dialogPopup.dismiss();
		activity.popupMode = 1;
		activity.pictureIndex = 0;
	}

	PopupResetClickListener(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
