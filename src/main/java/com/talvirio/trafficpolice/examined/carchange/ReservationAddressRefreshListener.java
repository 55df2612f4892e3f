/*
 * Refresh-button handler: every click calls the owning activity's loadData, the same call the
 * search button makes.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class ReservationAddressRefreshListener implements View.OnClickListener {
	final CarChangeReservationAddressActivity activity;

  ReservationAddressRefreshListener(CarChangeReservationAddressActivity carChangeReservationAddressActivity) {
    activity = carChangeReservationAddressActivity;
  }

	@Override
	public void onClick(View arg0) {
		activity.loadData();
	}
}
