/*
 * Click handler that only shows a long toast with a fixed not-bookable message. It starts no
 * request and changes no state.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;
import android.widget.Toast;

class NotBookableClickListener implements View.OnClickListener {
    final AppointmentActivity activity;

    NotBookableClickListener(AppointmentActivity appointmentActivity) {
        this.activity = appointmentActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "不可预约", Toast.LENGTH_LONG).show();
    }
}
