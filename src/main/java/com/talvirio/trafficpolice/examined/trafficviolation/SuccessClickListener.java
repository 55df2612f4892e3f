package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;

/**
 * 返回主界面
 */
class SuccessClickListener implements View.OnClickListener {

	SuccessClickListener(SuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Returns to the home screen: the registered screens but MainActivity are finished.
		TrafficPoliceApplication.getInstance().finishActivities(false);
	}

	final SuccessActivity activity;
}
