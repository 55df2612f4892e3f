/*
 * Returns the popup to its first panel. Every other panel is hidden, the first is shown, and the
 * close button is hidden, undoing what the service and contact panel listeners set.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class ShowMainPanelClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    ShowMainPanelClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupItem2.setVisibility(View.GONE);
        activity.popupItem3.setVisibility(View.GONE);
        activity.popupItem4.setVisibility(View.GONE);
        activity.popupItem1.setVisibility(View.VISIBLE);
        activity.popupCloseButton.setVisibility(View.GONE);
    }
}
