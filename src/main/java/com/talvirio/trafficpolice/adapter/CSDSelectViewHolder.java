/*
 * Holds a row's title text and the CSDSelectAdapter it was built with.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class CSDSelectViewHolder {
	TextView titleText;

	CSDSelectViewHolder(
			CSDSelectAdapter adapter) {
		this.adapter = adapter;
	}

	final CSDSelectAdapter adapter;
}
