/*
 * BackCallback whose goBack opens AllServiceStation instead of leaving the screen. It passes the
 * int extra isFromjdcjc with the value 1.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;

import com.talvirio.trafficpolice.claims.activity.AllServiceStation;
import com.talvirio.trafficpolice.widget.BackCallback;

class OpenServiceStationListener implements BackCallback {
    final ActivityApplyBussinessMustKnow activity;

    OpenServiceStationListener(ActivityApplyBussinessMustKnow activityApplyBussinessMustKnow) {
        this.activity = activityApplyBussinessMustKnow;
    }

    @Override
    public void goBack() {
        Intent intent = new Intent(this.activity, AllServiceStation.class);
        intent.putExtra("isFromjdcjc", 1);
        this.activity.startActivity(intent);
    }
}
