/*
 * Click handler that closes the error popup, if one exists, and then calls finishBusiness, so the
 * screen ends even when no popup was shown.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.view.View;
import android.view.View.OnClickListener;

class CloseDialogClickListener implements OnClickListener {
	final ZiYuanJSZActivityJDCBusinessSendMsg activity;

	CloseDialogClickListener(
			ZiYuanJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.errorPopup != null) {
			activity.errorPopup.dismiss();
		}
		activity.finishBusiness();
	}
}
