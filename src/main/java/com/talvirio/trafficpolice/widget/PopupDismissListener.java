/*
 * OK button handler for showMessage: dismisses the shared popup and sets owner.pw to null so the
 * next call rebuilds it.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;
import android.view.View.OnClickListener;

class PopupDismissListener implements OnClickListener {
    final CustomPopupWindow owner;

    PopupDismissListener(CustomPopupWindow customPopupWindow) {
        owner = customPopupWindow;
    }

    @Override
    public void onClick(View arg0) {
        owner.pw.dismiss();
        owner.pw = null;
    }
}
