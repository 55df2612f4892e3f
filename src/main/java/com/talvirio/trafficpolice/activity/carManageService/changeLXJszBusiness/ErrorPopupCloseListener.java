/*
 * Closes the sending page's error popup when its button is pressed, leaving that page open so the
 * form can be sent again.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.view.View;

class ErrorPopupCloseListener implements View.OnClickListener {
	final ChangeLXJSZActivityJDCBusinessSendMsg activity;

	ErrorPopupCloseListener(ChangeLXJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.errorPopup != null)
			activity.errorPopup.dismiss();
	}
}
