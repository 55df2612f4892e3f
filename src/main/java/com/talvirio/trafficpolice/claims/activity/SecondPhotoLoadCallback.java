/*
 * Works like FirstPhotoLoadCallback but targets photoView2, so each photo slot gets its own
 * callback and the ImageView argument is ignored.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.trafficpolice.utils.ImageLoaderCallback;

class SecondPhotoLoadCallback
    implements ImageLoaderCallback
{

    final kuaichelipei_detail activity;

    SecondPhotoLoadCallback(kuaichelipei_detail kuaichelipei_detail1)
    {
        super();
        activity = kuaichelipei_detail1;
    }

    @Override
    public void onImageLoaded(Drawable drawable, ImageView imageview)
    {
        // A null drawable leaves photoView2's current background as it is.
        if (drawable != null)
        {
            activity.photoView2.setBackgroundDrawable(drawable);
        }
    }
}
