/*
 * Holds a SimpleImageAdapter item's ImageView and TextView together with the owning adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SimpleImageViewHolder {
	ImageView imageView;
	final SimpleImageAdapter adapter;
	TextView textView;

	SimpleImageViewHolder(SimpleImageAdapter adapter) {
		this.adapter = adapter;
	}
}
