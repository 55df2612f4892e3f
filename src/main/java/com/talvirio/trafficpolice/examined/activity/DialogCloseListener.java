/*
 * OK-button handler for the reservation success dialog built in SmsConfirmationHandler. It cancels
 * that dialog and then asks the application to finish its activities with the flag false.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.AlertDialog;
import android.view.View;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;

class DialogCloseListener implements View.OnClickListener {
    final SmsConfirmationHandler handler;
    private final AlertDialog dialog;

    DialogCloseListener(SmsConfirmationHandler smsConfirmationHandler, AlertDialog alertDialog) {
        this.handler = smsConfirmationHandler;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        TrafficPoliceApplication.getInstance().finishActivities(false);
    }
}
