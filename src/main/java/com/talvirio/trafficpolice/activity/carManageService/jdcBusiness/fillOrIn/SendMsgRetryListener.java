/*
 * Choice callback for the success popup: position 0, not 1 as in the confirm listeners, finishes
 * the business through the handler's activity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class SendMsgRetryListener implements OnChoiceListener {	
	final SendMsgHandler handler;
	
	SendMsgRetryListener(SendMsgHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onChoice(int position) {
		if (position == 0) {
			handler.sendMsg.finishBusiness();
		}
	}
}
