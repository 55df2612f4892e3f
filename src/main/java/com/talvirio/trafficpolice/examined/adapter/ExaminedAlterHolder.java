/*
 * Holds the address TextView of one row for ExaminedAlterAdapter, which fills it in.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.TextView;

final class ExaminedAlterHolder {
    final ExaminedAlterAdapter adapter;
    TextView addressView;

    ExaminedAlterHolder(ExaminedAlterAdapter adapter) {
        this.adapter = adapter;
    }

}
