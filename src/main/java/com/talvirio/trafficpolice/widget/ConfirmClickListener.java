/*
 * Confirm button handler: dismisses the owner's shared popup, sets owner.pw to null so a later
 * show call inflates a new window, then calls onConfirm.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {
    final CustomPopupWindow owner;

    private final OnConfirmListener confirminterface;

    ConfirmClickListener(CustomPopupWindow customPopupWindow, OnConfirmListener confirminterfce) {
        owner = customPopupWindow;
        confirminterface=confirminterfce;
    }

    @Override
    public void onClick(View v) {
        owner.pw.dismiss();
        owner.pw = null;
        confirminterface.onConfirm();
    }
}
