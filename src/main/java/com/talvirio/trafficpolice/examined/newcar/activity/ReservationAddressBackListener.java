/*
 * Back button handler for ReservationAddressActivity that finishes the activity and returns to the
 * previous screen.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ReservationAddressBackListener implements View.OnClickListener {
	ReservationAddressBackListener(ReservationAddressActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final ReservationAddressActivity activity;
}
