/*
 * Holds the title view of one immigration list row and its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class ImmigrationViewHolder {

    TextView title;// 出入境列表文字
    final ImmigrationAdapter adapter;

    ImmigrationViewHolder(ImmigrationAdapter adapter) {
        this.adapter = adapter;
    }
}
