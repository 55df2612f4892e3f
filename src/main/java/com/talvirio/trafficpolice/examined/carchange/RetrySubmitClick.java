/*
 * Click handler in the cancel dialog. It builds a new cancel body with buildCancelJson, calls
 * cancelReservation with it and a new counter set to 3, and then closes the dialog.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

class RetrySubmitClick implements View.OnClickListener {
    final ReservationInquiryActivity activity;

    RetrySubmitClick(ReservationInquiryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Each click gets its own new counter, so a second click does not reuse the count left by
        // an earlier attempt.
        this.activity.cancelReservation( this.activity.buildCancelJson(), new AtomicInteger(3));
        this.activity.cancelDialog.dismiss();
    }
}
