/*
 * Groups five text views of one row with the BusinessAdapter it was built for, set once in the
 * constructor.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 服务分类布局类
 * 
 *
 */
class BusinessViewHolder {
	TextView fifthText;
	TextView firstText;
	TextView fourthText;
	TextView secondText;
	TextView thirdText;
	BusinessViewHolder(BusinessAdapter adapter) {
		this.adapter = adapter;
	}

	final BusinessAdapter adapter;
}
