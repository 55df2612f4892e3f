/*
 * Holds the title view of one hall list row and its owning adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class HallViewHolder{
    TextView title;
    final HallAdapter adapter;

    HallViewHolder(HallAdapter adapter) {
        this.adapter = adapter;
    }
}
