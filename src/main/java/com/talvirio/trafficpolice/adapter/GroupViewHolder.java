/*
 * Holds a group row's title, subtitle and expand-state arrow views for CarChangeExpandableAdapter,
 * which is fixed at construction.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
	TextView subtitleText;
	ImageView indicatorView;
	TextView titleText;

	GroupViewHolder(CarChangeExpandableAdapter carChangeExpandableAdapter) {
		this.adapter = carChangeExpandableAdapter;
	}

	final CarChangeExpandableAdapter adapter;
}
