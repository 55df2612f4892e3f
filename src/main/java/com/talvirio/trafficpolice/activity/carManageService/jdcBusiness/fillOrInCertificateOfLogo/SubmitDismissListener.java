/*
 * Closes the reason popup of ActivityFillOrInCertificateOfLogoSubmitInfo but keeps the field set,
 * so onKeyDown later finds it not showing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.view.View;

class SubmitDismissListener implements View.OnClickListener{

	private final ActivityFillOrInCertificateOfLogoSubmitInfo activity;

	SubmitDismissListener(ActivityFillOrInCertificateOfLogoSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
