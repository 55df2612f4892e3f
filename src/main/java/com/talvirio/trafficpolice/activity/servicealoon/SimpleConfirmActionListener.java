/*
 * Dialog confirm handler that calls deleteCollection on the simple city traffic activity; it
 * ignores the dialog and which arguments.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

public class SimpleConfirmActionListener implements DialogInterface.OnClickListener{

    final CityTrafficSimpleActivity activity;

    public SimpleConfirmActionListener(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCollection();
    }
}
