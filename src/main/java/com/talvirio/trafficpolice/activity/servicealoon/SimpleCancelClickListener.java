/*
 * Dialog button handler whose onClick does nothing; it keeps the simple collect listener that
 * created it but never reads it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

class SimpleCancelClickListener implements DialogInterface.OnClickListener {

    final SimpleCollectClickListener owner;

    SimpleCancelClickListener(SimpleCollectClickListener collectClickListener) {
        this.owner = collectClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
