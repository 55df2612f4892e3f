/*
 * Closes sendPopup and sets the field to null, so later checks on the activity see that no sending
 * popup is open.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.view.View;

/**
 * 耗时操作事件-关闭操作
 */
class ProgressDismissClickListener implements View.OnClickListener {
	final ZRHZJSZActivityJDCBusinessSendMsg activity;

	ProgressDismissClickListener(ZRHZJSZActivityJDCBusinessSendMsg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendPopup.dismiss();
		activity.sendPopup = null;
	}
}
