/*
 * Closes the popup of ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg and clears its field so
 * later code sees no popup; the field must be non-null when clicked.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.view.View;

class SendMsgDismissListener implements View.OnClickListener{

	private final ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity;

	SendMsgDismissListener(ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}
}
