/*
 * Holds a ShareAppsAdapter row's icon ImageView and name TextView, plus the adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShareAppViewHolder {
	ImageView iconView;
	final ShareAppsAdapter adapter;
	TextView nameView;

	ShareAppViewHolder(ShareAppsAdapter adapter) {
		this.adapter = adapter;
	}
}
