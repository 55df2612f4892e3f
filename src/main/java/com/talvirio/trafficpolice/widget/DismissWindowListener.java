/*
 * Closes the PopupWindow it was given, as used by showTip; the owner's shared pw field is left as
 * it is, and a null window makes a click do nothing.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class DismissWindowListener implements OnClickListener {
    final CustomPopupWindow owner;

    private final PopupWindow window;

    DismissWindowListener(CustomPopupWindow customPopupWindow, PopupWindow window) {
        owner = customPopupWindow;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        if(window != null) {
            window.dismiss();
        }
    }
}
