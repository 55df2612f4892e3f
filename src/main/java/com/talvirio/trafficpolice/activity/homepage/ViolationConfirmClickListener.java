/*
 * Click handler that opens the motor-vehicle chooser for violation confirmation. It passes the
 * screen title and the "weifaqueren" operation type as extras and waits for a result under request
 * code 40, which the activity's result handling must match.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityMotorVehicleChoose;

/**
 * 跳转到违章确认的界面
 */
class ViolationConfirmClickListener implements View.OnClickListener {

	final HomePageActivity activity;

	ViolationConfirmClickListener(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tv_title", "违法确认");
		intent.putExtra("motorVehicleNetDoType", "weifaqueren");
		intent.setClass(activity.getApplicationContext(), ActivityMotorVehicleChoose.class);
		activity.startActivityForResult(intent, 40);
	}
}
