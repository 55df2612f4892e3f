/*
 * Holds the checkbox and five text views of one violation row; TrafficSpotAdapter looks them up
 * and assigns them when it inflates a new row.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class TrafficSpotHolder {
    final TrafficSpotAdapter adapter;
    CheckBox checkBox;
    TextView pzbhView;
    TextView wfsjView;
    TextView wfdzView;
    TextView fxjgView;
    TextView statusView;

    TrafficSpotHolder(TrafficSpotAdapter adapter) {
        this.adapter = adapter;
    }

}
