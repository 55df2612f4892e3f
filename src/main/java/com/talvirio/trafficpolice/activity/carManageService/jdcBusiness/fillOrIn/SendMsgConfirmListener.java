/*
 * Confirmation callback for ActivityFillOrInJDCBusinessSendMsg: position 1 calls its
 * finishBusiness, and every other position does nothing at all.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class SendMsgConfirmListener implements OnChoiceListener {	
	final ActivityFillOrInJDCBusinessSendMsg sendMsg;
	
	SendMsgConfirmListener(ActivityFillOrInJDCBusinessSendMsg sendMsg){
		this.sendMsg = sendMsg;
	}
	
	@Override
	public void onChoice(int position) {
		if (position == 1) {
			sendMsg.finishBusiness();
		}
	}
}
