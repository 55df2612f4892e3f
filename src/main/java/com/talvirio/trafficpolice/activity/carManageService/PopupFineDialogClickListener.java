/*
 * Closes the popup, shows the help button again, and only then calls showFineDialog, so the dialog
 * comes up after the popup is gone. The popup reference is kept.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class PopupFineDialogClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    PopupFineDialogClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.helpButton.setVisibility(View.VISIBLE);
        activity.showFineDialog();
    }
}
