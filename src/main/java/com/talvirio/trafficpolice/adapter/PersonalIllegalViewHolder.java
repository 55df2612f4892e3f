/*
 * Holds the six TextViews of a PersonalIllegalAdapter row (plate, time, location, amount, status
 * and score) plus the owning adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class PersonalIllegalViewHolder {
	TextView plateView;
	TextView timeView;
	TextView locationView;
	TextView amountView;
	TextView statusView;
	TextView scoreView;
	final PersonalIllegalAdapter adapter;

	PersonalIllegalViewHolder(PersonalIllegalAdapter adapter) {
		this.adapter = adapter;
	}
}
