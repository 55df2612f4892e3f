/*
 * Image-load callback for the simple city traffic screen. It always hides the loading views. When
 * a drawable arrives, it converts it to a bitmap for the zoom view and re-queries collections, so
 * the collect button matches the image now shown.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.utils.BitmapUtils;
import com.talvirio.trafficpolice.utils.ImageLoadCallback;
import com.talvirio.trafficpolice.widget.ZoomImageView;

class ImageLoadListener implements ImageLoadCallback {

    final CityTrafficSimpleActivity activity;

    ImageLoadListener(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    @Override
    public void onImageLoaded(Drawable drawable, ZoomImageView imageView) {
        try {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.GONE);
            // A null drawable leaves the view unchanged and skips the collection query.
            if (drawable != null) {
                imageView.setImage(BitmapUtils.drawableToBitmap(drawable));
                // The query's reply comes back as code 10, which redraws the collect button.
                activity.loadMyCollection();
            }
        } catch (Exception e) {
            Log.e("===", e.getMessage());
        }
    }
}
