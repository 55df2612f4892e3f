/*
 * Image-load callback that, once a drawable arrives, sets it as the ImageView's background, shows
 * the view and hides the progress bar.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.utils.ImageCallback;

class DrawableLoadCallback implements ImageCallback
{
	private final ImageView imageView;
	private final ProgressBar progressBar;
	final MyVoiceAssistant assistant;

	DrawableLoadCallback(MyVoiceAssistant assistant, ImageView imageView,
			ProgressBar progressBar)
	{
		this.assistant = assistant;
		this.imageView = imageView;
		this.progressBar = progressBar;
	}

	@Override
	public void onDrawableLoaded(Drawable d)
	{
		// A null drawable changes nothing, so the progress bar stays visible and the image view
		// keeps its earlier state.
		if (d != null)
		{
			imageView.setBackgroundDrawable(d);
			imageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
}
