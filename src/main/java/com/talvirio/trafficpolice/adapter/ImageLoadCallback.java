/*
 * Receives the result of an image load for a RoadInfoListAdapter row. It shows the result in the
 * row's ImageView and then hides that row's progress bar.
 */
package com.talvirio.trafficpolice.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ImageCallback;

class ImageLoadCallback implements ImageCallback {

	final RoadInfoListAdapter adapter;
	private final ImageView imageView;
	private final ProgressBar progressBar;

	ImageLoadCallback(RoadInfoListAdapter adapter, ImageView imageView, ProgressBar progressBar) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.progressBar = progressBar;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onDrawableLoaded(Drawable drawable) {
		if(drawable!=null){
			imageView.setBackgroundDrawable(drawable);
		}else{
			// A null result shows img_fail as the image source rather than as the background, so
			// any existing background stays.
			imageView.setImageResource(R.drawable.img_fail);
		}
		// The bar is hidden in both branches, so it disappears whether the load worked or not.
		progressBar.setVisibility(View.GONE);
	}
}
