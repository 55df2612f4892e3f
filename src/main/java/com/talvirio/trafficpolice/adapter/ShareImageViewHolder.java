/*
 * Holds a ShareImageAdapter item's WebImageView together with its owning adapter.
 */
package com.talvirio.trafficpolice.adapter;

import com.talvirio.trafficpolice.widget.WebImageView;

class ShareImageViewHolder {
	WebImageView imageView;
	final ShareImageAdapter adapter;

	ShareImageViewHolder(ShareImageAdapter adapter) {
		this.adapter = adapter;
	}
}
