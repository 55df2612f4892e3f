/*
 * Cancel handler for MainMessageHandler's unknown-sources prompt: it exits the process when the
 * activity's forceUpgrade flag is 1 and otherwise just dismisses the prompt.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

class ForceExitClickListener implements DialogInterface.OnClickListener {
    final MainMessageHandler handler;

    ForceExitClickListener(MainMessageHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        //标志为1时退出程序
        if (handler.activity.forceUpgrade == 1) {
            System.exit(0);
        }

        dialog.dismiss();
    }
}
