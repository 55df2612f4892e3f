/*
 * Closes the area popup of ActivityChangeJDCSYRLXFSSubmitInfo without clearing its popupWindow
 * field, which must be non-null when clicked.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.view.View;

class ChangeJdcDismissClickListener implements View.OnClickListener{

	private final ActivityChangeJDCSYRLXFSSubmitInfo activity;

	ChangeJdcDismissClickListener(ActivityChangeJDCSYRLXFSSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
