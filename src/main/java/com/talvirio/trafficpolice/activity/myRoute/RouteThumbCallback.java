/*
 * Completes a row thumbnail load started by CameraListAdapter. A non-null drawable becomes the row
 * image's background, and the row's progress container is hidden.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.utils.ImageCallback;

/**
 * <p>路线缩略图加载完成回调类.</p>
 * 
 */
class RouteThumbCallback implements ImageCallback{

    final CameraListAdapter adapter;
    private final ImageView imageView;
    private final LinearLayout container;
    
    RouteThumbCallback(CameraListAdapter adapter, ImageView imageView, LinearLayout container) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.container = container;
    }
    
    @Override
    public void onDrawableLoaded(Drawable drawable) {
         // On a null drawable, the row keeps showing its progress container.
         if(drawable != null) {
             imageView.setBackgroundDrawable(drawable);
             container.setVisibility(View.GONE);
             imageView.setVisibility(View.VISIBLE);
         }
    }

}
