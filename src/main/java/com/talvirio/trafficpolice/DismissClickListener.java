/*
 * Dialog button handler that only dismisses its dialog; MainMessageHandler passes it as the
 * decline action of the optional update dialog.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainMessageHandler handler;

    DismissClickListener(MainMessageHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
