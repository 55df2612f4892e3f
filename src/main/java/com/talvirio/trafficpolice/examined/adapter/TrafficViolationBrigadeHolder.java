/*
 * Holds the views of one brigade row, including the map icon; TrafficViolationOrderBrigadeAdapter
 * assigns each field by id when it inflates a row.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TrafficViolationBrigadeHolder {
    final TrafficViolationOrderBrigadeAdapter adapter;
    TextView nameView;
    TextView sykyzsView;
    TextView addressView;
    TextView phoneView;
    TextView countView;
    ImageView mapButton;

    TrafficViolationBrigadeHolder(TrafficViolationOrderBrigadeAdapter adapter) {
        this.adapter = adapter;
    }


}
