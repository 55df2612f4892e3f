/*
 * Dialog button handler whose onClick does nothing; it keeps the collect listener that created it
 * but never reads it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final CollectCameraClickListener owner;

    CancelClickListener(CollectCameraClickListener collectCameraClickListener) {
        this.owner = collectCameraClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
