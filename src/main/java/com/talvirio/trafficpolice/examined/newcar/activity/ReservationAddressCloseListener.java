/*
 * Close button handler for ReservationAddressActivity; like the back handler, it only calls
 * finish.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ReservationAddressCloseListener implements View.OnClickListener {
	ReservationAddressCloseListener(ReservationAddressActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final ReservationAddressActivity activity;
}
