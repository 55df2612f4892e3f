/*
 * Holds a YWStyleAdapter row's single TextView and its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class YWStyleViewHolder {
	TextView textView;
	final YWStyleAdapter adapter;

	YWStyleViewHolder(YWStyleAdapter adapter) {
		this.adapter = adapter;
	}
}
