/*
 * Dialog button handler with an empty onClick, so a press leads only to the dialog's own automatic
 * dismissal.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

public class NoopClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public NoopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
