/*
 * Closes the shared popup and shows the help button again. The popup reference stays set, unlike
 * in the listeners that also null it.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    DismissClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.helpButton.setVisibility(View.VISIBLE);
    }
}
