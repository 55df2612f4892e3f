/*
 * Handles any message, whatever its contents, by marking the reservation as cancelled in the
 * status text, hiding the cancel button, showing a success toast and closing the activity.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class CancelReservationHandler extends Handler {
    final ReservationInquiryActivity activity;

    CancelReservationHandler(ReservationInquiryActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // These steps run in order on the handler's thread, and finish() comes last, after the
        // views and toast are updated.
        this.activity.stateText.setText("已取消");
        this.activity.cancelButton.setVisibility(View.GONE);
        Toast.makeText(this.activity, "取消预约成功", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
