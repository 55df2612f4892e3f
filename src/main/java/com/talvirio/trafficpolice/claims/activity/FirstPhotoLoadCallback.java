/*
 * Image-load callback that sets a loaded drawable as the background of the activity's photoView1,
 * ignoring the ImageView argument it is handed.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.trafficpolice.utils.ImageLoaderCallback;

class FirstPhotoLoadCallback
    implements ImageLoaderCallback
{

    final kuaichelipei_detail activity;

    FirstPhotoLoadCallback(kuaichelipei_detail kuaichelipei_detail1)
    {
        super();
        activity = kuaichelipei_detail1;
    }

    @Override
    public void onImageLoaded(Drawable drawable, ImageView imageview)
    {
        // A null drawable leaves photoView1's current background as it is.
        if (drawable != null)
        {
            activity.photoView1.setBackgroundDrawable(drawable);
        }
    }
}
