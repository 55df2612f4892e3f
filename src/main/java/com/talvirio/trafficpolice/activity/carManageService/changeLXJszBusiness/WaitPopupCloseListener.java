/*
 * Dismisses the wait popup and clears the field, so the next submitInfo builds a new popup and
 * dismissWaitPopup skips it until then.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.view.View;

class WaitPopupCloseListener implements View.OnClickListener {

	final ChangeLXJSZActivityJDCBusinessSendMsg activity;

	WaitPopupCloseListener(ChangeLXJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.waitPopup.dismiss();
		activity.waitPopup = null;
	}

}
