/*
 * Asks ImageLoader4 for the drawable at a URL, then passes that drawable to the caller's callback
 * together with the view it was requested for.
 */
package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Loads an image for a view through {@link ImageLoader4}. */
public class ImageLoader2 {

	private final ImageLoader4 loader = new ImageLoader4();

	public void loadImage(String url, final ImageView imageView, final ImageLoaderCallback callback) {
		loader.loadDrawableAsync(url, new ImageCallback() {
			@Override
			public void onDrawableLoaded(Drawable drawable) {
				callback.onImageLoaded(drawable, imageView);
			}
		});
	}
}
