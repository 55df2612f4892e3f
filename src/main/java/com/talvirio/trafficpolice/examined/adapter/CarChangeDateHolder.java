/*
 * Holds the date TextView of one row for CarChangeDateAdapter, which fills dateView after
 * constructing the holder.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.TextView;

final class CarChangeDateHolder {
    final CarChangeDateAdapter adapter;
    TextView dateView;

    CarChangeDateHolder(CarChangeDateAdapter adapter) {
        this.adapter = adapter;
    }

}
