/*
 * Click handler that opens PermitActivity from the reservation activity with
 * FLAG_ACTIVITY_CLEAR_TOP set, then reports a user action.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.examined.newcar.activity.PermitActivity;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class OpenPermitClickListener implements View.OnClickListener {
    final ReservationActivity activity;

    OpenPermitClickListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, PermitActivity.class);
        // setFlags replaces any earlier flags, so an
        // existing PermitActivity is brought forward instead of stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // The action is reported on every click, right after startActivity returns, and does not
        // depend on what the new screen does.
        ActionReporter.getInstance(this.activity).postUserAction(EUserAction._98251001.getNumber());
    }
}
