/*
 * Dialog button handler that ends the whole process with System.exit(0), whichever button was
 * pressed; MainMessageHandler attaches it to the forced-update dialog.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
