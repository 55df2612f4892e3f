/*
 * Confirm action of confirmDialog. It closes the dialog first and then calls navigateNext, so the
 * dialog is gone before the next step begins.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class InputCarInfoConfirmClick implements View.OnClickListener {
    final InputCarInfoCarChangeActivity activity;

    InputCarInfoConfirmClick(InputCarInfoCarChangeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();
        this.activity.navigateNext();
    }
}
