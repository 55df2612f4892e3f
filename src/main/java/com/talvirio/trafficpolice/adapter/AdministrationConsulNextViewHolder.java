/*
 * Holds a row's title text and the AdministrationConsulNextAdapter it was built with, which cannot
 * change after construction.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 违章处理布局类
 * 
 *
 */
class AdministrationConsulNextViewHolder {
	TextView titleText;
	AdministrationConsulNextViewHolder(
			AdministrationConsulNextAdapter adapter) {
		this.adapter = adapter;
	}

	final AdministrationConsulNextAdapter adapter;
}
