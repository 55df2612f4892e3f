package com.talvirio.trafficpolice.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.widget.ZoomImageView;

/** Loads a picture for a zoom view through {@link ImageLoader4}, showing the progress bar meanwhile. */
public class ImageLoader3 {

	private final ImageLoader4 loader = new ImageLoader4();

	public void loadImage(ProgressBar progressBar, String url, final ZoomImageView imageView,
			final ImageLoadCallback callback) {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		loader.loadDrawableAsync(url, new ImageCallback() {
			@Override
			public void onDrawableLoaded(Drawable drawable) {
				callback.onImageLoaded(drawable, imageView);
			}
		});
	}
}
