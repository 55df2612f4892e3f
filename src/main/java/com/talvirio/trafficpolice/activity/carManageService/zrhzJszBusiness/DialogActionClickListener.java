/*
 * Handles the done button of the result popup: it closes messagePopup when it exists, then calls
 * finishBusiness to end the flow.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.view.View;

/**
 * 消息框按钮事件：完成
 */
class DialogActionClickListener implements View.OnClickListener {
	final ZRHZJSZActivityJDCBusinessSendMsg activity;

	DialogActionClickListener(ZRHZJSZActivityJDCBusinessSendMsg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.messagePopup != null) {
			activity.messagePopup.dismiss();
		}
		activity.finishBusiness();
	}
}
