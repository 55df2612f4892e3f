/*
 * Click listener that finishes the PhoneValidateActivity it was built with, closing that screen on
 * tap.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

/**
 * 完成
 */
class FinishClickListener implements View.OnClickListener {

	FinishClickListener(PhoneValidateActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

	final PhoneValidateActivity activity;
}
