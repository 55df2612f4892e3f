/*
 * Back-button handler that finishes the reservation-address activity it was built with; it keeps
 * no other state.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class ReservationAddressBackListener implements View.OnClickListener {
	final CarChangeReservationAddressActivity activity;

  ReservationAddressBackListener(CarChangeReservationAddressActivity carChangeReservationAddressActivity) {
    activity = carChangeReservationAddressActivity;
  }

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
