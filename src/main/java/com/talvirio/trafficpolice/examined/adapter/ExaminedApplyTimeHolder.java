/*
 * Holds the start and end time TextViews of one row for ExaminedApplyTimeAdapter, which fills them
 * after construction.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.TextView;

final class ExaminedApplyTimeHolder {
    final ExaminedApplyTimeAdapter adapter;
    TextView startView;
    TextView endView;

    ExaminedApplyTimeHolder(ExaminedApplyTimeAdapter adapter) {
        this.adapter = adapter;
    }

}
