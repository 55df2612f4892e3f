/*
 * Holds a row's title text and the AdapterTrafficArticle given to its constructor.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

/**
 * 条文法规具备类
 * 
 *
 */
class TrafficArticleViewHolder {
	TextView titleText;

	TrafficArticleViewHolder(
			AdapterTrafficArticle adapter) {
		this.adapter = adapter;
	}

	final AdapterTrafficArticle adapter;
}
