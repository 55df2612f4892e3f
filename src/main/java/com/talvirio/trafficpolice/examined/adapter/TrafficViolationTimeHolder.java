/*
 * Holds the time range and KYYS text views of one slot row, assigned by
 * TrafficViolationOrderTimeAdpater when it inflates that row.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.TextView;

final class TrafficViolationTimeHolder {
    final TrafficViolationOrderTimeAdpater adapter;
    TextView timeView;
    TextView feeView;

    TrafficViolationTimeHolder(TrafficViolationOrderTimeAdpater adapter) {
        this.adapter = adapter;
    }

}
