/*
 * Closes the time-slot chooser by finishing its activity when the close view is clicked.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ChooseApplyTimeCloseListener implements View.OnClickListener {
    final ChooseApplyTimeActivity activity;

    ChooseApplyTimeCloseListener(ChooseApplyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
