/*
 * Holds the eight TextViews of a ViolationAdapter row (plate, handler, time, location, reason,
 * amount, score and status) plus the adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class ViolationViewHolder {
	TextView plateView;
	TextView handlerView;
	TextView timeView;
	TextView locationView;
	TextView reasonView;
	TextView amountView;
	TextView scoreView;
	TextView statusView;
	final ViolationAdapter adapter;

	ViolationViewHolder(ViolationAdapter adapter) {
		this.adapter = adapter;
	}
}
