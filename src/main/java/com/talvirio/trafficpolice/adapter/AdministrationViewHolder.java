/*
 * Keeps one row's title text alongside the AdministrationAdapter passed to its constructor, which
 * stays fixed.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 违章处理布局类
 * 
 *
 */
class AdministrationViewHolder {
	TextView titleText;
	AdministrationViewHolder(
			AdministrationAdapter adapter) {
		this.adapter = adapter;
	}

	final AdministrationAdapter adapter;
}
