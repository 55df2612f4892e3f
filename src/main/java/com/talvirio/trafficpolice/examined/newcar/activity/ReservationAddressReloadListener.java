/*
 * Reload button handler that asks ReservationAddressActivity to fetch the reservation dates again
 * through loadReservationDates.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ReservationAddressReloadListener implements View.OnClickListener {
	ReservationAddressReloadListener(ReservationAddressActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadReservationDates();
	}
	
	final ReservationAddressActivity activity;
}
