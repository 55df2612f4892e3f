/*
 * Click listener that logs a fixed message and opens ActivityCarSample from ActivitySubmitInfo;
 * plain startActivity is used, so no result comes back.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * 点击查看车辆照片样例
 */
class CarSampleClickListener implements View.OnClickListener {
	final ActivitySubmitInfo activity;

	CarSampleClickListener(ActivitySubmitInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.i("", "\u70b9\u51fb\u7167\u7247\u6837\u4f8b");
		Intent intent = new Intent(activity.getApplicationContext(),
				ActivityCarSample.class);
		activity.startActivity(intent);
	}
}
