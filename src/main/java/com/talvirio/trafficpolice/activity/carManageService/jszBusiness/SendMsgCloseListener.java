package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.view.View;

class SendMsgCloseListener implements View.OnClickListener {
	final JSZActivityJDCBusinessSendMsg	owner;

	SendMsgCloseListener(JSZActivityJDCBusinessSendMsg sendMsg) {
		this.owner = sendMsg;
	}

	@Override
	public void onClick(View v) {
		// Requires errorDialog to be set. The reference is cleared after dismissal.
		owner.errorDialog.dismiss();
		owner.errorDialog = null;
	}
}
