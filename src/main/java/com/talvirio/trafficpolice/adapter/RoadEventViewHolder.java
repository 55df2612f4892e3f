/*
 * Holds a RoadEventListAdapter row's three images, time and title TextViews, and container layout,
 * along with the adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoadEventViewHolder {
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	TextView timeView;
	TextView titleView;
	LinearLayout container;
	final RoadEventListAdapter adapter;

	public RoadEventViewHolder(RoadEventListAdapter roadeventListadapter) {
		adapter = roadeventListadapter;
	}
}
