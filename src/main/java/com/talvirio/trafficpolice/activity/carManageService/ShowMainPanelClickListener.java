package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

/**
 * Returns the popup to its main panel and hides the close button. It reverses what the submenu
 * listeners show.
 */
class ShowMainPanelClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    ShowMainPanelClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupItem2.setVisibility(8);
        activity.popupItem3.setVisibility(8);
        activity.popupItem4.setVisibility(8);
        activity.popupItem1.setVisibility(0);
        activity.popupCloseButton.setVisibility(8);
    }
}
