/*
 * Image-load callback for RouteCameraAdapter rows. A loaded drawable becomes the button's
 * background, the button is shown and the row's progress bar is hidden. A null drawable changes
 * nothing.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.utils.ImageCallback;

class RouteThumbnailCallback implements ImageCallback {

	final RouteCameraAdapter adapter;

	private final Button button;
	private final ProgressBar progressBar;

	RouteThumbnailCallback(RouteCameraAdapter adapter, Button button,
			ProgressBar progressBar) {
		this.adapter = adapter;
		this.button = button;
		this.progressBar = progressBar;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		if (drawable != null) {
			button.setBackgroundDrawable(drawable);
			button.setVisibility(Button.VISIBLE);

			// 隐藏加载进度条
			progressBar.setVisibility(View.GONE);
		}
	}

}
