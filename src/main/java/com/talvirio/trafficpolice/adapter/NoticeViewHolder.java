/*
 * Holds a NoticeAdapter row's title and content TextViews along with the adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class NoticeViewHolder
{
	TextView titleView;
	final NoticeAdapter adapter;
	TextView contentView;
	
	NoticeViewHolder(NoticeAdapter adapter)
	{
		this.adapter = adapter;
	}
}
