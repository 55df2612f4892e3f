/*
 * On tap, it hides the help button and then calls showMustKnowPopup with the tapped view, so the
 * button is already gone when that call runs.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

/**
 * Hides the help button while the must-know popup is up.
 */
class HideAndSubmitClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    HideAndSubmitClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.helpButton.setVisibility(View.GONE);
        activity.showMustKnowPopup(view);
    }
}
