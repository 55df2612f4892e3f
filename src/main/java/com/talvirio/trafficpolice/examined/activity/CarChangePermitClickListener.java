/*
 * Click handler that opens CarChangePermitActivity from the reservation activity with a plain
 * intent. It carries no extras, so that screen gets no data from here.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.examined.carchange.CarChangePermitActivity;

class CarChangePermitClickListener implements View.OnClickListener {
    final ReservationActivity activity;

    CarChangePermitClickListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, CarChangePermitActivity.class));
    }
}
