package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.view.View;

class SendMsgConfirmListener implements View.OnClickListener {
	final JSZActivityJDCBusinessSendMsg	owner;

	SendMsgConfirmListener(JSZActivityJDCBusinessSendMsg sendMsg) {
		this.owner = sendMsg;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed if present; finishBusiness runs either way.
		if (owner.confirmDialog != null) {
			owner.confirmDialog.dismiss();
		}
		owner.finishBusiness();
	}
}
