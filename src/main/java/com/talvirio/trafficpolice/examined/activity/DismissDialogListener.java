/*
 * Click handler that cancels only the AlertDialog passed to its constructor and leaves the
 * activity's own dialogs alone.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ReservationActivity activity;
    private final AlertDialog dialog;

    DismissDialogListener(ReservationActivity reservationActivity, AlertDialog dialog) {
        this.activity = reservationActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
