/*
 * Opens the date picker built by JingwaiUserInfoAuditActivity.createDatePicker on every click,
 * whichever view was clicked.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;

//对日期文本框的事件监听
class JingwaiAuditClickListener implements View.OnClickListener {

	final JingwaiUserInfoAuditActivity activity;

	JingwaiAuditClickListener(JingwaiUserInfoAuditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 调出日期选择框
		activity.createDatePicker().show();
	}
}
