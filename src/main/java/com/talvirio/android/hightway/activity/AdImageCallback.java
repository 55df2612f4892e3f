/*
 * Sets a loaded drawable as the background of the activity's pictureStrip view; a null result is
 * ignored, so the strip keeps whatever background it already had.
 */
package com.talvirio.android.hightway.activity;

import android.graphics.drawable.Drawable;

import com.talvirio.android.hightway.util.DrawableCallback;

class AdImageCallback implements DrawableCallback {
	final ActivityRoadInfoDetail activity;
	
	AdImageCallback(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable result) {
		if (result != null) {
			activity.pictureStrip.setBackgroundDrawable(result);
		}
	}
}
