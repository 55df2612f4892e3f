/*
 * Search-button handler: every click calls the owning activity's loadData, the same call the
 * refresh button makes.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class ReservationAddressSearchListener implements View.OnClickListener {
	final CarChangeReservationAddressActivity activity;

  ReservationAddressSearchListener(CarChangeReservationAddressActivity carChangeReservationAddressActivity) {
    activity = carChangeReservationAddressActivity;
  }

	@Override
	public void onClick(View arg0) {
		activity.loadData();
	}
}
