/*
 * Holds the single title view of a next-step row and its owning adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class ConsulNextViewHolder {

    TextView title; // 下一步办理
    final ImmigrationConsulNextAdapter adapter;

    ConsulNextViewHolder(ImmigrationConsulNextAdapter adapter) {
        this.adapter = adapter;
    }
}
