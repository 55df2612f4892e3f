/*
 * Click handler that only closes the info popup if present; unlike CloseDialogClickListener it
 * leaves the activity running.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener implements OnClickListener {
	final ZiYuanJSZActivityJDCBusinessSendMsg activity;

	DismissDialogClickListener(ZiYuanJSZActivityJDCBusinessSendMsg activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.infoPopup != null) {
			activity.infoPopup.dismiss();
		}		
	}
}
