/*
 * When its popup window closes, sets the static mainContainer view of CarManageServerMainActivity
 * to GONE, which hides that view again.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 驾驶人信息查询主界面PopupWindow关闭监听
 */
class DriverInfoPopupDismissListener implements PopupWindow.OnDismissListener {

	/**
	 * 驾驶人信息查询主界面
	 */
	final DriverInformationActivity activity;

	DriverInfoPopupDismissListener(DriverInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		CarManageServerMainActivity.mainContainer.setVisibility(View.GONE);
	}

}
