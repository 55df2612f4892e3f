/*
 * Closes the submitting popup from its button and drops the reference, so the next showSubmitPopup
 * builds a new popup and view.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.view.View;

class SubmitDismissListener implements View.OnClickListener {
	final SHJSZActivityJDCBusinessSendMsg activity;

	SubmitDismissListener( final SHJSZActivityJDCBusinessSendMsg activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		activity.submitPopup.dismiss();
		activity.submitPopup = null;
	}
}
