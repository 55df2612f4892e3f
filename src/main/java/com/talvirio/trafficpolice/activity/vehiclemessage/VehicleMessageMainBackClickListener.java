/*
 * Click listener that closes VehicleMessageMainActivity by calling finish on it when its view is
 * clicked.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.view.View;

class VehicleMessageMainBackClickListener implements View.OnClickListener {
	final VehicleMessageMainActivity activity;

	VehicleMessageMainBackClickListener(VehicleMessageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
