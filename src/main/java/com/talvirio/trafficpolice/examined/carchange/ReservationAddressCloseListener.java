/*
 * Close-button handler with the same effect as the back handler: each click finishes the owning
 * reservation-address activity.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class ReservationAddressCloseListener implements View.OnClickListener {
	final CarChangeReservationAddressActivity activity;

  ReservationAddressCloseListener(CarChangeReservationAddressActivity carChangeReservationAddressActivity) {
    activity = carChangeReservationAddressActivity;
  }

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
