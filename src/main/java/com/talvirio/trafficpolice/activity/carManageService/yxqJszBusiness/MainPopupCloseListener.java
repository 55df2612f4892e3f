/*
 * Closes the main popup and clears the activity's reference to it, so the next showMainPopup call
 * inflates and builds a new popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.view.View;
import android.view.View.OnClickListener;

class MainPopupCloseListener implements OnClickListener {
	MainPopupCloseListener(YXQJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mainPopup.dismiss();
		activity.mainPopup = null;
	}

	private final YXQJSZActivityJDCBusinessSendMsg activity;
}
