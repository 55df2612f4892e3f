package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMsgHandler extends Handler {
	final JSZActivityJDCBusinessSendMsg	owner;

	SendMsgHandler(JSZActivityJDCBusinessSendMsg sendMsg) {
		this.owner = sendMsg;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			if (owner.waitDialog != null && owner.waitDialog.isShowing()) {
				owner.waitDialog.dismiss();
				owner.waitDialog = null;
			}
			// msg.obj must be non-null for messages 6 and 17, since toString is called without a
			// check.
			NetworkUtils.showMessage(owner.context, msg.obj.toString());
			break;
		case 17:
			owner.hideProgress();
			owner.showSuccess(msg.obj.toString());
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindApplyInfo");
			owner.sendBroadcast(intent);
			break;
		case 18:
			owner.hideProgress();
			if (msg.obj != null) {
				owner.showFailure(msg.obj.toString());
			} else {
				// A null obj, as sent on exceptions and transport errors, falls back to a
				// busy-server text.
				owner.showFailure("服务器繁忙，请稍后再试");
			}
			break;
		default:
			break;
		}
	}
}
