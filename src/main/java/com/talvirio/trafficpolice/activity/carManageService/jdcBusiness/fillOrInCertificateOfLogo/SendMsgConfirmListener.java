/*
 * Ends the business in ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg when the confirmation
 * dialog reports choice 1; any other choice is ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class SendMsgConfirmListener implements OnChoiceListener{

	private final ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity;

	SendMsgConfirmListener(ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity){
		this.activity = activity;
	}

	@Override
	public void onChoice(int which) {
		if(which == 1) {
			activity.finishBusiness();
		}
	}
}
