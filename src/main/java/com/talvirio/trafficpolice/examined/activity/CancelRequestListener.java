/*
 * Click handler that cancels the reservation activity's cancelDialog. It calls cancel with no null
 * check, so the dialog must already exist.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;

class CancelRequestListener implements View.OnClickListener {
    final ReservationActivity activity;

    CancelRequestListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cancelDialog.cancel();
    }
}
