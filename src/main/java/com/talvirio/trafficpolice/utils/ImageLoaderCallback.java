package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Told on the main thread when the image for a view has loaded; the drawable is null on failure. */
public interface ImageLoaderCallback {
	void onImageLoaded(Drawable drawable, ImageView imageView);
}
