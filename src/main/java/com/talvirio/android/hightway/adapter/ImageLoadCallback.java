package com.talvirio.android.hightway.adapter;

import android.graphics.drawable.Drawable;

import com.talvirio.android.hightway.util.DrawableCallback;

/**
 * Sets a loaded drawable as the background of the picture view of the adapter's row last bound;
 * null results are ignored.
 */
class ImageLoadCallback implements DrawableCallback
{
    final AdapterYanbian adapter;

    ImageLoadCallback( AdapterYanbian adapter )
    {
        this.adapter = adapter;
    }

    @Override
    public void onDrawableLoaded( Drawable drawable )
    {
        if ( drawable != null )
        {
            this.adapter.holder.picture.setBackgroundDrawable( drawable );
        }
    }
}
