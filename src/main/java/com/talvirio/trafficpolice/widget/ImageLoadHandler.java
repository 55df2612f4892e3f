/*
 * Applies a downloaded bitmap to its TYWebImageView on the handler's thread; a null bitmap shows
 * defaultDrawable if one is set, otherwise leaves the image unchanged.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
    final TYWebImageView imgWebView;

    ImageLoadHandler(TYWebImageView tyWebImageView) {
        imgWebView = tyWebImageView;
    }

    @Override
    public void handleMessage(Message msg) {
        Bitmap bmp = (Bitmap) msg.obj;
        if (bmp != null) {
            imgWebView.setImageBitmap(bmp);
        } else {
            if (imgWebView.defaultDrawable != null)
                imgWebView.setImageDrawable(imgWebView.defaultDrawable);
        }

    }
}
