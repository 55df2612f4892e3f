package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

/**
 * 返回主界面
 */
class SuccessClickListener implements View.OnClickListener {

	SuccessClickListener(SuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Returns to the home screen through HomeNavigator; this activity is not finished here.
		HomeNavigator.returnHome();
	}

	final SuccessActivity activity;
}
