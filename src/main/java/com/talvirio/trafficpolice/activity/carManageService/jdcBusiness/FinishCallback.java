/*
 * Passed to the success popup: choice 0 ends the business flow through the send activity's
 * finishBusiness, and any other choice does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

//成功后要结束业务流程
class FinishCallback implements OnChoiceListener {
	final SendMsgHandler handler;
	FinishCallback(SendMsgHandler host) {
		handler =  host;
	}
	
	@Override
	public void onChoice(int choice) {
		if (choice == 0) {
			handler.activity.finishBusiness();
		}
	}

}
