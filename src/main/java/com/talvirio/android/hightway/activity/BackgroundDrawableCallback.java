/*
 * Shows a loaded drawable as a new banner page: the image becomes the ImageView's background, the
 * view is appended to the home activity's pageViews, and the pager is rebuilt and auto-scroll
 * restarted for every image that arrives.
 */
package com.talvirio.android.hightway.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.android.hightway.util.DrawableCallback;

class BackgroundDrawableCallback implements DrawableCallback {

    final ActivityHome homeActivity;

    private final ImageView imageView;

    BackgroundDrawableCallback(ActivityHome homeActivity, ImageView imageView) {
        this.homeActivity = homeActivity;
        this.imageView = imageView;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        // A null drawable adds no page and leaves the pager untouched.
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
            this.homeActivity.pageViews.add(imageView);
            this.homeActivity.setupPager();
            this.homeActivity.startAutoScroll();
        }
    }
}
