/*
 * Closes the police-office list screen on click. It finishes the PoliceOfficeListActivity without
 * calling setResult, so a caller that started the screen for a result gets the default canceled
 * result.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PoliceOfficeListActivity activity;

    CancelClickListener(PoliceOfficeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
