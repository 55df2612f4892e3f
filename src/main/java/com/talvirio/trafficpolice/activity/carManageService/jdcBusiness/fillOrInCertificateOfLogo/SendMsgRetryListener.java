/*
 * Ends the business from SendMsgHandler's success dialog when it reports choice 0, unlike the
 * confirm listeners, which act on choice 1.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class SendMsgRetryListener implements OnChoiceListener{

	private final SendMsgHandler handler;

	SendMsgRetryListener(SendMsgHandler handler){
		this.handler = handler;
	}

	@Override
	public void onChoice(int which) {
		if(which == 0) {
			handler.activity.finishBusiness();
		}
	}
}
