/*
 * Applies a loaded drawable as the background of the ImageView delivered with it. A null result
 * leaves that view unchanged, so whatever it showed before stays.
 */
package com.talvirio.trafficpolice.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.trafficpolice.utils.ImageLoaderCallback;

class SimpleImageLoadCallback implements ImageLoaderCallback {

	final SimpleImageAdapter adapter;

	SimpleImageLoadCallback(SimpleImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onImageLoaded(Drawable drawable, ImageView imageView) {
		if(drawable!=null){
			imageView.setBackgroundDrawable(drawable);
		}
	}
}
