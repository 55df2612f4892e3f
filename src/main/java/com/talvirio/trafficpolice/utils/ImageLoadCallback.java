package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;

import com.talvirio.trafficpolice.widget.ZoomImageView;

/** Told on the main thread when the picture for a zoom view has loaded; null on failure. */
public interface ImageLoadCallback {
	void onImageLoaded(Drawable drawable, ZoomImageView imageView);
}
