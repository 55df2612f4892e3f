/*
 * Receives a loaded camera picture: a null drawable closes the progress dialog and sets
 * regionSelected; otherwise the drawable becomes the picture view's background, the title comes
 * from the CameraInfo tagged on the camera popup, and the popup is shown.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.utils.ImageLoaderCallback;

class CameraImageCallback implements ImageLoaderCallback {
    final CityTrafficActivity activity;


    CameraImageCallback(final CityTrafficActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }


    @Override
    public void onImageLoaded(Drawable drawable, ImageView imageView) {
        if (drawable == null) {
            activity.progressDialog.dismiss();
            activity.regionSelected = true;
        } else {
            activity.pictureDrawable = drawable;
            activity.pictureView.setBackgroundDrawable(activity.pictureDrawable);
            // Requires the popup's tag to hold a CameraInfo before the load completes, or the cast
            // fails.
            String pic_title = ((CameraInfo) activity.cameraPopupView.getTag()).getPoiname();

            activity.pictureTitleView.setText(pic_title);
            activity.progressDialog.dismiss();
            activity.showCameraPopup();
        }

    }
}
