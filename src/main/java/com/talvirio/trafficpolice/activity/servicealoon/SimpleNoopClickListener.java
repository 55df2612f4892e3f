/*
 * Dialog button handler whose onClick does nothing; it keeps a reference to the simple city
 * traffic activity but never uses it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

public class SimpleNoopClickListener implements DialogInterface.OnClickListener {

    final CityTrafficSimpleActivity activity;

    public SimpleNoopClickListener(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
