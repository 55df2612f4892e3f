/*
 * Handles the close button on the result popup: it dismisses that popup when one exists, then
 * calls finishBusiness on the activity it was built with.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	CancelClickListener(YXQJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.resultPopup != null)
			activity.resultPopup.dismiss();
		activity.finishBusiness();
	}
	private final YXQJSZActivityJDCBusinessSendMsg activity;
}
