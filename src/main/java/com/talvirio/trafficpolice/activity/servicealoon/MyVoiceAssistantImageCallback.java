/*
 * Image-load callback that, once a drawable arrives, sets it as the ImageView background, shows
 * the image and hides the ProgressBar that stood in for it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.utils.ImageCallback;

/**
 * 图片加载监听器
 */
class MyVoiceAssistantImageCallback implements ImageCallback {

    final MyVoiceAssistant activity;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    MyVoiceAssistantImageCallback(MyVoiceAssistant activity, ImageView imageView, ProgressBar progressBar) {
        this.activity = activity;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        // On a null drawable nothing is changed, leaving the progress bar visible and the image
        // hidden.
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
