/*
 * Handles the close button on the error popup: it only dismisses that popup, when one exists, and
 * leaves the activity open so the user can submit again.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.view.View;
import android.view.View.OnClickListener;

class ErrorPopupDismissListener implements OnClickListener {
	ErrorPopupDismissListener(YXQJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.errorPopup != null)
			activity.errorPopup.dismiss();
	}
	private final YXQJSZActivityJDCBusinessSendMsg activity;
}
