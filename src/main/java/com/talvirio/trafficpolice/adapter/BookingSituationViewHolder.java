/*
 * Groups one row's four text views with the BookingSituationAdapter passed in at construction; the
 * adapter reference never changes.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 测验预约布局类
 * 
 *
 */
class BookingSituationViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	BookingSituationViewHolder(
			BookingSituationAdapter adapter) {
		this.adapter = adapter;
	}

	final BookingSituationAdapter adapter;
}
