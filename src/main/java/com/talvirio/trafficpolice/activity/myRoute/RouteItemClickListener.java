/*
 * Toggles the full-size preview panel of ActivityMyLRouteInfo. A tap while the panel is shown
 * hides it and resets it to its loading state. A tap while it is hidden shows it and loads the
 * tapped camera's full image through PreviewLoadCallback.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.CameraInfo;

/**
 * <p>单个adapter listItem点击事件监听器，单击后切换图片显示UI.</p>
 * 
 */
class RouteItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityMyLRouteInfo activity;
    
    RouteItemClickListener(ActivityMyLRouteInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if(activity.panelLayout.isShown()) {
            activity.panelLayout.setVisibility(View.GONE);
            // Resetting here means the next open shows the progress bar until its own image
            // arrives, not the previous camera's picture.
            activity.panelImage.setBackgroundDrawable(null);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.panelImage.setVisibility(View.GONE);
        } else {
            // CameraListAdapter sets this tag; a row without one leaves the panel hidden.
            CameraInfo camera = (CameraInfo)view.getTag();
            if(camera != null) {
                activity.panelLayout.setVisibility(View.VISIBLE);
                activity.imageLoader.loadDrawable(camera.getImagepathfull(), new PreviewLoadCallback(this));
            }
        }
    }
}
