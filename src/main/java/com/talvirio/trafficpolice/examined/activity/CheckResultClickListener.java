/*
 * Click handler that, once the activity's inspection inputs pass validation, opens
 * CheckResultActivity with three entered values and records a user action.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.examined.newcar.activity.CheckResultActivity;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class CheckResultClickListener implements View.OnClickListener {
    final ReservationActivity activity;

    CheckResultClickListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.validateInspectionInputs()) {
            Intent intent = new Intent(this.activity, CheckResultActivity.class);
            // Each value is trimmed and upper-cased before it is sent, so an input of " ab12 "
            // arrives as "AB12".
            intent.putExtra("zbhm", this.activity.carNumberInput.getText().toString().trim().toUpperCase());
            intent.putExtra("sfzh", this.activity.idCardInput.getText().toString().trim().toUpperCase());
            intent.putExtra("fdjh", this.activity.engineNumberInput.getText().toString().trim().toUpperCase());
            this.activity.startActivity(intent);
            // The action is reported only after the screen was started, so failed validation
            // records nothing.
            ActionReporter.getInstance(this.activity).postUserAction(EUserAction._98251010.getNumber());
        }
    }
}
