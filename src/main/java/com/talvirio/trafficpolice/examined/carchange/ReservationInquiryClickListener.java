/*
 * Routes clicks on ReservationInquiryActivity by view id. The cancel view opens the cancel dialog,
 * the back button closes the activity, and any other id is ignored.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

import com.talvirio.trafficpolice.R;

class ReservationInquiryClickListener implements View.OnClickListener {
    final ReservationInquiryActivity activity;

    ReservationInquiryClickListener(ReservationInquiryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reservation_inquiry_cancel:
                this.activity.showCancelDialog();
                return;
            case R.id.reservationinfo_back_btn:
                this.activity.finish();
                return;
            // Views that share this listener but are not listed above are silently ignored.
            default:
                return;
        }
    }
}
