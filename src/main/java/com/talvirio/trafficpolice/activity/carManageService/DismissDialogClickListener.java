/*
 * Dismisses the popup and clears the activity's reference to it, leaving the help button as it
 * was.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    DismissDialogClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.popupWindow = null;
    }
}
