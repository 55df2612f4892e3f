/*
 * Holds one row's icon image and title text, plus the AdapterBusinessTraffic passed to its
 * constructor, which stays fixed.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 业务指南布局类
 * 
 *
 */
class BusinessTrafficViewHolder {
	final AdapterBusinessTraffic adapter;
	ImageView iconView;
	TextView titleText;

	BusinessTrafficViewHolder(AdapterBusinessTraffic adapter) {
		this.adapter = adapter;
	}
}
