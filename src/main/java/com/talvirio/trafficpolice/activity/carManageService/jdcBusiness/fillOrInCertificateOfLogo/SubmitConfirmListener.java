/*
 * Ends the business in ActivityFillOrInCertificateOfLogoSubmitInfo when its exit-confirmation
 * dialog reports choice 1; other choices leave the form as it is.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class SubmitConfirmListener implements OnChoiceListener{

	private final ActivityFillOrInCertificateOfLogoSubmitInfo activity;

	SubmitConfirmListener(ActivityFillOrInCertificateOfLogoSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onChoice(int which) {
		if(which == 1) {
			activity.finishBusiness();
		}
	}
}
