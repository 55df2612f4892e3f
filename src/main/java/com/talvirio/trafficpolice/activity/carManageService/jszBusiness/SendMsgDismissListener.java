package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.view.View;

class SendMsgDismissListener implements View.OnClickListener {
	final JSZActivityJDCBusinessSendMsg	owner;

	SendMsgDismissListener(JSZActivityJDCBusinessSendMsg sendMsg) {
		this.owner = sendMsg;
	}

	@Override
	public void onClick(View v) {
		// Only dismisses. The cancelDialog reference is kept for reuse.
		if (owner.cancelDialog != null) {
			owner.cancelDialog.dismiss();
		}
	}
}
