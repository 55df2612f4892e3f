/*
 * Keeps a row's title text and the AdministrationConsulAdapter it was built with, fixed once set.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 违章处理布局类
 * 
 *
 */
class AdministrationConsulViewHolder {
	TextView titleText;

	AdministrationConsulViewHolder(
			AdministrationConsulAdapter adapter) {
		this.adapter = adapter;
	}

	final AdministrationConsulAdapter adapter;
}
