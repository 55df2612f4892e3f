/*
 * Behaves like DismissClickListener: it dismisses the popup, keeps the reference to it, and makes
 * the help button visible again.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class HideDialogClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    HideDialogClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.helpButton.setVisibility(View.VISIBLE);
    }
}
