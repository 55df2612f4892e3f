/*
 * Holds three text views of one row plus the BusDetailAdapter it was constructed with.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 公交详情布局类
 * 
 *
 */
class BusDetailViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	BusDetailViewHolder(BusDetailAdapter adapter) {
		this.adapter = adapter;
	}

	final BusDetailAdapter adapter;
}
