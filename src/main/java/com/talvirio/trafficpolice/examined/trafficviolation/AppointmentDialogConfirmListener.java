/*
 * Confirms the cancel dialog on the appointment query screen. A click asks the activity to cancel
 * the appointment, then closes its cancelDialog.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class AppointmentDialogConfirmListener implements android.view.View.OnClickListener {
    /**
     * 当前Activity
     */
    final AppointmentQueryActivity appointmentQueryActivity;

    AppointmentDialogConfirmListener(AppointmentQueryActivity appointmentQueryActivity) {
        this.appointmentQueryActivity = appointmentQueryActivity;
    }

    @Override
    public void onClick(View v) {
        appointmentQueryActivity.cancelAppointment();
        appointmentQueryActivity.cancelDialog.dismiss();
    }
}
