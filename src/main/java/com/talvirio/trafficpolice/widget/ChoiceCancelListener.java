/*
 * Cancel button handler for the choice popup: dismisses owner.pw, clears it so the next showChoice
 * builds a fresh window, then reports choice 0 to the callback.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ChoiceCancelListener implements OnClickListener {
    final CustomPopupWindow owner;

    private final OnChoiceListener callbackl;

    ChoiceCancelListener(CustomPopupWindow customPopupWindow, OnChoiceListener callback) {
        owner = customPopupWindow;
        callbackl=callback;
    }

    @Override
    public void onClick(View v) {
        owner.pw.dismiss();
        owner.pw=null;
        callbackl.onChoice(0);

    }
}
