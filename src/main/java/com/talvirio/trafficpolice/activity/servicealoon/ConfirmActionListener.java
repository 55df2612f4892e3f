/*
 * Dialog confirm handler that asks the city traffic activity to delete its current collection when
 * the button is pressed.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

public class ConfirmActionListener implements DialogInterface.OnClickListener{
    final CityTrafficActivity activity;

    public ConfirmActionListener(CityTrafficActivity cityTrafficActivity) {
        this.activity = cityTrafficActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCollection();
    }
}
