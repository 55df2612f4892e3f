/*
 * Click listener that starts the inspection step by calling goToInspection with true;
 * ExaminedInfoHandler passes false instead, for status "1".
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;

class ExaminedInfoClickListener implements View.OnClickListener {
	final ExaminedInfoActivity activity;

	ExaminedInfoClickListener(ExaminedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToInspection(true);
	}
}
