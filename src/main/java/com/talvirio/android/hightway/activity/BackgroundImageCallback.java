/*
 * Applies a loaded drawable as the background of the activity's pictureImage view; a null drawable
 * is ignored, so the previous background stays in place.
 */
package com.talvirio.android.hightway.activity;

import android.graphics.drawable.Drawable;

import com.talvirio.android.hightway.util.DrawableCallback;

class BackgroundImageCallback implements DrawableCallback {
	final ActivityRoadInfoDetail activity;
	
	BackgroundImageCallback(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		if (drawable != null) {
			activity.pictureImage.setBackgroundDrawable(drawable);
		}
	}
}
