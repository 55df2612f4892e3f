/*
 * Dialog button handler that only dismisses its dialog; UpdatePromptHandler passes it to the
 * welcome screen's update dialog.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

class UpdateDismissClickListener implements DialogInterface.OnClickListener {
    final UpdatePromptHandler handler;

    UpdateDismissClickListener(UpdatePromptHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
