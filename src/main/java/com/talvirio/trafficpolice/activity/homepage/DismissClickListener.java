/*
 * Dialog click listener whose onClick takes no action; it holds the CollectionItemClickListener
 * passed to its constructor.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final CollectionItemClickListener owner;

    DismissClickListener(CollectionItemClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
