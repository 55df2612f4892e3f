/*
 * Runs each non-null callback in order, then dismisses the dialog and drops the reference, so a
 * later click still runs the callbacks but dismisses nothing.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Dialog;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {

    private ClickTarget preListener;
    private ValueItem postListener;
    private Dialog dialog;

    public  DialogClickListener(ValueItem l, Dialog d) {
        this.postListener = l;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        if (preListener != null) {
            preListener.onClick();
        }

        if (postListener != null) {
            postListener.onClick();
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

}
