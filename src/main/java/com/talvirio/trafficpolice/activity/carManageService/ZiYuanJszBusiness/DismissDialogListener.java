/*
 * Click listener that closes the submit-info activity's popupWindow, which must already exist
 * because dismiss is called without a null check.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final ZiYuanJSZActivitySubmitInfo activity;

	DismissDialogListener(ZiYuanJSZActivitySubmitInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		
	}
}
