/*
 * Leaves the time-slot chooser by finishing its activity when the back view is clicked.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ChooseApplyTimeBackListener implements View.OnClickListener {
    final ChooseApplyTimeActivity activity;

    ChooseApplyTimeBackListener(ChooseApplyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
