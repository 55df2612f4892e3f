/*
 * Applies a loaded drawable as the background of the one ImageView given at construction; a null
 * drawable leaves the current background unchanged.
 */
package com.talvirio.android.hightway.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.android.hightway.util.DrawableCallback;

class BackgroundImageCallback implements DrawableCallback {
	final Viewchengjigaosu owner;
	private final ImageView imageView;

	BackgroundImageCallback(Viewchengjigaosu viewchengjigaosu, ImageView imageView) {
		owner = viewchengjigaosu;
		this.imageView = imageView;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		if (drawable != null) {
			imageView.setBackgroundDrawable(drawable);
		}
	}

}
