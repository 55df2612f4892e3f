/*
 * Click handler that only closes the activity's cancelDialog and leaves the reservation untouched.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class DismissDialogClick implements View.OnClickListener {
    final ReservationInquiryActivity activity;

    DismissDialogClick(ReservationInquiryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.cancelDialog.dismiss();
    }
}
