/*
 * When its popup window closes, sets the static mainContainer of CarManageServerMainActivity to
 * GONE. This is the same action DriverInfoPopupDismissListener takes.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 驾驶人信息查询主界面另一PopupWindow关闭监听
 */
class DriverInfoPopupDismissAltListener implements PopupWindow.OnDismissListener {

	/**
	 * 驾驶人信息查询主界面
	 */
	final DriverInformationActivity activity;

	DriverInfoPopupDismissAltListener(DriverInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		CarManageServerMainActivity.mainContainer.setVisibility(View.GONE);
	}

}
