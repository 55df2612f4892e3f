/*
 * Closes only tipPopup, when it exists. Unlike the done button, it leaves the activity running, so
 * the user stays on the screen.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.view.View;

/**
 * 消息框按钮事件：仅仅关闭窗口
 */
class DialogDismissClickListener implements View.OnClickListener {
	final ZRHZJSZActivityJDCBusinessSendMsg activity;

	DialogDismissClickListener(ZRHZJSZActivityJDCBusinessSendMsg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.tipPopup != null)
			activity.tipPopup.dismiss();
	}
}
