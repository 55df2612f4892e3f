/*
 * Ends the business in ActivityChangeJDCSYRLXFSSubmitInfo when the confirmation dialog reports
 * choice 1; any other choice leaves the screen open.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class ChangeJdcConfirmListener implements OnChoiceListener{

	private final ActivityChangeJDCSYRLXFSSubmitInfo activity;

	ChangeJdcConfirmListener(ActivityChangeJDCSYRLXFSSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onChoice(int which) {
		if(which == 1) {
			activity.finishBusiness();
		}
	}
}
