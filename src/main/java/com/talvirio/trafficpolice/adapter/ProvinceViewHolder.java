/*
 * Holds a ProvinceSelectAdapter row's name TextView and its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class ProvinceViewHolder {
	TextView nameView;
	final ProvinceSelectAdapter adapter;

	ProvinceViewHolder(ProvinceSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
