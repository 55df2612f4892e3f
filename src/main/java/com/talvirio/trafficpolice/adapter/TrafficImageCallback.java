/*
 * Sets a loaded drawable as the background of the image view fixed at construction.
 */
package com.talvirio.trafficpolice.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.trafficpolice.utils.ImageCallback;

class TrafficImageCallback implements ImageCallback {
	final AdapterBusinessTraffic adapter;
	private final ImageView imageView;

	TrafficImageCallback(AdapterBusinessTraffic trafficAdapter,
			ImageView imageView) {
		adapter = trafficAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		// A null drawable is skipped, so the view keeps its current background.
		if (drawable != null) {
			imageView.setBackgroundDrawable(drawable);
		}
	}
}
