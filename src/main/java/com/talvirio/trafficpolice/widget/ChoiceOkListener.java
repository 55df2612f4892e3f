/*
 * OK button handler for the choice popup: dismisses owner.pw, clears it so the next show call
 * rebuilds the window, then reports choice 1 to the callback.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ChoiceOkListener implements OnClickListener {
    final CustomPopupWindow owner;

    private final OnChoiceListener callbackl;

    ChoiceOkListener(CustomPopupWindow customPopupWindow, OnChoiceListener callback) {
        owner = customPopupWindow;
        callbackl=callback;
    }

    @Override
    public void onClick(View v) {
        owner.pw.dismiss();
        owner.pw=null;
        callbackl.onChoice(1);
    }

}
