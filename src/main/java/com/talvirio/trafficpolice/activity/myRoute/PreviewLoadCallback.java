/*
 * Receives the full-size image requested by RouteItemClickListener. When it arrives, it is shown
 * in the activity's preview panel in place of the progress bar; a null drawable leaves the spinner
 * showing.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvirio.trafficpolice.utils.ImageCallback;

/**
 * <p>图片加载完成回调处理.</p>
 * 
 */
class PreviewLoadCallback implements ImageCallback{

    final RouteItemClickListener parent;
    
    PreviewLoadCallback(RouteItemClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onDrawableLoaded(Drawable drawable) {
         if(drawable != null) {
             parent.activity.panelImage.setBackgroundDrawable(drawable);
             parent.activity.progressBar.setVisibility(View.GONE);
             parent.activity.panelImage.setVisibility(View.VISIBLE);
         }
    }
}
