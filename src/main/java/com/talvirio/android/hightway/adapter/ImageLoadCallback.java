package com.talvirio.android.hightway.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.android.hightway.util.DrawableCallback;

/**
 * Sets a loaded drawable as the background of the picture view of the row that asked for it;
 * null results are ignored.
 */
class ImageLoadCallback implements DrawableCallback
{
    private final ImageView picture;

    ImageLoadCallback( ImageView picture )
    {
        this.picture = picture;
    }

    @Override
    public void onDrawableLoaded( Drawable drawable )
    {
        if ( drawable != null )
        {
            picture.setBackgroundDrawable( drawable );
        }
    }
}
