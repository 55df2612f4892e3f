/*
 * Finishes the appointment-result screen when its back view is clicked, returning to the previous
 * screen.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class CheckResultBackListener implements View.OnClickListener {
    final CheckResultActivity activity;

    CheckResultBackListener(CheckResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
