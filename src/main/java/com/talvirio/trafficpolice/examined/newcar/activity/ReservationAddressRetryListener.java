/*
 * Retry button handler; it makes the same loadReservationDates call as the reload handler, so both
 * buttons behave the same.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ReservationAddressRetryListener implements View.OnClickListener {
	ReservationAddressRetryListener(ReservationAddressActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadReservationDates();
	}
	
	final ReservationAddressActivity activity;
}
