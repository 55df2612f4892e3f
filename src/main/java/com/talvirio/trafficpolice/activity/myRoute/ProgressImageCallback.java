/*
 * Image-load callback for ActivityChooseMyRoute. Once a drawable arrives, it becomes the given
 * ImageView's background, and the paired ProgressBar is replaced by the image.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.utils.ImageCallback;

class ProgressImageCallback implements ImageCallback{

    final ActivityChooseMyRoute activity;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    
    ProgressImageCallback(ActivityChooseMyRoute activity, ImageView imageView, ProgressBar progressBar) {
        this.activity = activity;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
    
    @Override
    public void onDrawableLoaded(Drawable drawable) {
         // A null result changes nothing: the progress bar stays visible and the image keeps its
         // prior state.
         if(drawable != null) {
             imageView.setBackgroundDrawable(drawable);
             imageView.setVisibility(View.VISIBLE);
             progressBar.setVisibility(View.GONE);
         }
    }
}
