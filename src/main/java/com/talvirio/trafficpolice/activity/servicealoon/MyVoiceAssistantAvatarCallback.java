/*
 * Callback for one image load: when a drawable arrives it becomes the background of the given
 * ImageView, which is made visible while the paired ProgressBar is hidden.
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
class MyVoiceAssistantAvatarCallback implements ImageCallback {

    final MyVoiceAssistant activity;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    MyVoiceAssistantAvatarCallback(MyVoiceAssistant activity, ImageView imageView, ProgressBar progressBar) {
        this.activity = activity;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        // A null drawable changes nothing, so the progress bar stays visible and the image stays
        // hidden.
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
