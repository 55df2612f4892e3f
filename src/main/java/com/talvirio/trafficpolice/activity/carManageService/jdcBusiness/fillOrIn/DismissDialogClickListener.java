/*
 * Click handler that dismisses the popup held by ActivityFillOrInJDCBusinessSendMsg, then sets
 * that field to null so the activity drops the closed popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {	
	final ActivityFillOrInJDCBusinessSendMsg sendMsg;
	
	DismissDialogClickListener(ActivityFillOrInJDCBusinessSendMsg sendMsg){
		this.sendMsg = sendMsg;
	}
	
	@Override
	public void onClick(View v) {
		sendMsg.popupWindow.dismiss();
		sendMsg.popupWindow = null;
	}
}
