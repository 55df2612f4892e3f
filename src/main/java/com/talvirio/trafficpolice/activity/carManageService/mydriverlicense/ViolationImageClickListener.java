/*
 * Click handler for one violation photo row. It keeps the row's violation record and, once that
 * record has a photo name in wftp, opens the full-size image screen using the handler's activity.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.text.TextUtils;
import android.view.View;

import com.talvirio.trafficpolice.model.ViolationModel;

/**
 * 违法照片行的点击事件：照片已保存（wftp 为保存的文件名）时打开大图页面。
 */
class ViolationImageClickListener implements View.OnClickListener {
	final TrafficIllegalItemHandler handler;
	private final ViolationModel violation;

	ViolationImageClickListener(TrafficIllegalItemHandler handler, ViolationModel violation) {
		this.handler = handler;
		this.violation = violation;
	}

	@Override
	public void onClick(View v) {
		// Until the photo is loaded and saved, the row opens nothing.
		if (!TextUtils.isEmpty(violation.getWftp())) {
			ActivityTrafficIllegalItemImage.start(handler.activity, violation.getWftp());
		}
	}
}
