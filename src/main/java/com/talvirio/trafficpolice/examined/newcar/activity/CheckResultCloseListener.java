/*
 * Closes the appointment-result screen by finishing its activity when the close view is clicked.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class CheckResultCloseListener implements View.OnClickListener {
    final CheckResultActivity activity;

    CheckResultCloseListener(CheckResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
