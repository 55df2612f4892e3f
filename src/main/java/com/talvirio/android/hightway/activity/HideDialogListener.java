package com.talvirio.android.hightway.activity;

import android.view.View;

class HideDialogListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	HideDialogListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only dismisses the popup; no other state is touched.
		activity.popup.dismiss();
	}
}
