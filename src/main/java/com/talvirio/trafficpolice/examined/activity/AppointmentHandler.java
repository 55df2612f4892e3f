/*
 * Applies results for the appointment screen on the handler's thread. Every message first closes
 * the activity's progress dialog if it is showing. Code 1 stores a list of service times when one
 * is attached and redraws the time slots. Code 3 shows its object as a toast.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

class AppointmentHandler extends Handler {
    final AppointmentActivity activity;

    AppointmentHandler(AppointmentActivity appointmentActivity) {
        this.activity = appointmentActivity;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        switch (i) {
            case 1:
                if (message.obj != null) {
                    this.activity.serviceTimes = (List) message.obj;
                }
                // This runs even when obj is null, so the slots are rebuilt from whatever list the
                // activity already holds.
                this.activity.addTimeSlots();
                break;
            case 3:
                if (message.obj != null) {
                    String obj = message.obj.toString();
                    NetworkUtils.showToast(this.activity, obj);
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
