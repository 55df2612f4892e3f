/*
 * Image-load callback: when a drawable arrives it becomes the ImageView's background, the view is
 * shown and its progress bar is hidden.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.utils.ImageCallback;

class RouteImageViewCallback implements ImageCallback {

	final ActivityMyLRouteInfo activity;

	private final ImageView imageView;

	private final ProgressBar progressBar;

	RouteImageViewCallback(ActivityMyLRouteInfo activity, ImageView imageView,
			ProgressBar progressBar) {
		this.activity = activity;
		this.imageView = imageView;
		this.progressBar = progressBar;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		// A null drawable leaves the view and the progress bar as they were, so the spinner keeps
		// showing.
		if (drawable != null) {

			imageView.setBackgroundDrawable(drawable);
			imageView.setVisibility(ImageView.VISIBLE);

			// 隐藏加载进度条
			progressBar.setVisibility(View.GONE);
		}
	}

}
