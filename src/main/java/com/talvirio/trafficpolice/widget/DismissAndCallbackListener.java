/*
 * Button handler for showTitledAction: dismisses the window it was built with rather than
 * owner.pw, then reports choice 0 to the callback whether or not that window was null.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class DismissAndCallbackListener implements OnClickListener {
    final CustomPopupWindow owner;

    private final PopupWindow window;

    private final OnChoiceListener callback;

    DismissAndCallbackListener(CustomPopupWindow customPopupWindow, PopupWindow window,
            OnChoiceListener callback) {
        owner = customPopupWindow;
        this.window = window;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(window != null) {
            window.dismiss();
        }
        callback.onChoice(0);
    }

}
