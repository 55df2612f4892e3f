/*
 * Click handler that opens RetrievePasswordActivity from the reservation activity with a plain
 * intent. It passes none of the entered serial or password values along.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.examined.carchange.RetrievePasswordActivity;

class RetrievePasswordClickListener implements View.OnClickListener {
    final ReservationActivity activity;

    RetrievePasswordClickListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, RetrievePasswordActivity.class);
        this.activity.startActivity(intent);
    }
}
