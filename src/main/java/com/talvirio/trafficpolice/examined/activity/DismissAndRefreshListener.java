/*
 * Click handler that closes the reservation activity's cancelDialog when it is showing. It then
 * always calls submitBusinessQuery, so the query runs even when no dialog was open.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;

class DismissAndRefreshListener implements View.OnClickListener {
    final ReservationActivity activity;

    DismissAndRefreshListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.cancelDialog != null && this.activity.cancelDialog.isShowing()) {
            this.activity.cancelDialog.dismiss();
        }
        this.activity.submitBusinessQuery();
    }
}
