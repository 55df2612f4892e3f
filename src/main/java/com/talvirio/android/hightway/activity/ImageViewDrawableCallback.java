/*
 * Sets a loaded drawable as the background of the ImageView given at construction, so one callback
 * class can serve any view; a null drawable leaves the view unchanged.
 */
package com.talvirio.android.hightway.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.android.hightway.util.DrawableCallback;

class ImageViewDrawableCallback implements DrawableCallback {
	final ActivityRoadInfoDetail activity;
	private final ImageView imageView;
	
	ImageViewDrawableCallback(ActivityRoadInfoDetail activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onDrawableLoaded(Drawable result) {
		if (result != null) {
			imageView.setBackgroundDrawable(result);
		}
	}

}
