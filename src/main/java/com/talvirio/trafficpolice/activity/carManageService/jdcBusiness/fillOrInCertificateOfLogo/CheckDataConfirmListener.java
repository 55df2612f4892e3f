/*
 * Ends the business in ActivityFilOrInCertificateOfLogoCheckData when the confirmation dialog
 * reports choice 1; other choices do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class CheckDataConfirmListener implements OnChoiceListener{

	private final ActivityFilOrInCertificateOfLogoCheckData activity;

	CheckDataConfirmListener(ActivityFilOrInCertificateOfLogoCheckData activity){
		this.activity = activity;
	}

	@Override
	public void onChoice(int which) {
		if(which == 1) {
			activity.finishBusiness();
		}
	}

}
