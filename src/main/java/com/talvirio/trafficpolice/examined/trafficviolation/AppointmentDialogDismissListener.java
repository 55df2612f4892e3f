/*
 * Closes the appointment query screen's cancelDialog and cancels nothing, unlike the confirm
 * listener, which also calls cancelAppointment.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class AppointmentDialogDismissListener implements android.view.View.OnClickListener {
    /**
     * 当前Activity
     */
    final AppointmentQueryActivity appointmentQueryActivity;

    AppointmentDialogDismissListener(AppointmentQueryActivity appointmentQueryActivity) {
        this.appointmentQueryActivity = appointmentQueryActivity;
    }

    @Override
    public void onClick(View v) {
        appointmentQueryActivity.cancelDialog.dismiss();
    }
}
