/*
 * Cancels the given dialog on click; unlike dismiss, cancel also runs any cancel listener set on
 * the dialog.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogCancelListener implements OnClickListener {
    private final Dialog dialog;

    DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
