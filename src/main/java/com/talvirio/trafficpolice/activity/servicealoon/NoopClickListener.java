/*
 * Dialog button handler whose onClick does nothing; it keeps a reference to the city traffic
 * activity but never uses it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

public class NoopClickListener implements DialogInterface.OnClickListener{

    final CityTrafficActivity activity;

    public NoopClickListener(CityTrafficActivity cityTrafficActivity) {
        this.activity = cityTrafficActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
