/*
 * Closes the brigade-selection activity it was built with by calling finish on it whenever the
 * bound view is clicked.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final TrafficViolationOrderBrigadeActivity activity;
	BackClickListener(
			TrafficViolationOrderBrigadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
