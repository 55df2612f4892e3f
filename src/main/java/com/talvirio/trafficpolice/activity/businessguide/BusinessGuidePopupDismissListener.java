/*
 * Dismisses the activity's bus plan popup on click; busPopup must already exist when the listener
 * fires.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class BusinessGuidePopupDismissListener implements View.OnClickListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuidePopupDismissListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.busPopup.dismiss();
	}

}
