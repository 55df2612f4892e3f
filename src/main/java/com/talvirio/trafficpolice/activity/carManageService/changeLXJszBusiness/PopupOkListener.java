/*
 * Handles the success popup's button: dismisses the popup if it exists, then calls finishBusiness
 * on the sending page to end the flow.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.view.View;

class PopupOkListener implements View.OnClickListener {
	final ChangeLXJSZActivityJDCBusinessSendMsg activity;

	PopupOkListener(ChangeLXJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.messagePopup != null)
			activity.messagePopup.dismiss();
		activity.finishBusiness();
	}
}
