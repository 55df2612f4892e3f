/*
 * Holds the title text view of one immigration consultation list row and its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class ImmigrationConsulViewHolder {

    TextView title;// 出入境列表文字
    final ImmigrationConsulAdapter adapter;

    ImmigrationConsulViewHolder(ImmigrationConsulAdapter adapter) {
        this.adapter = adapter;
    }
}
