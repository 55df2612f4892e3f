/*
 * Applies an asynchronously loaded drawable to one ImageView as the view's background.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.trafficpolice.utils.ImageCallback;

class ImageLoadCallback implements ImageCallback {
	final ShowRoadInfoPicActivity activity;

	private final ImageView view;

	public void onDrawableLoaded(Drawable d) {
		if (d != null) {
			// Clearing the foreground bitmap first keeps an old image from covering the new
			// background. A null drawable leaves the view unchanged.
			view.setImageBitmap(null);
			view.setBackgroundDrawable(d);
		}
	}

	ImageLoadCallback(ShowRoadInfoPicActivity hostActivity,
			ImageView imageView) {
		super();
		activity = hostActivity;
		view = imageView;
	}
}
