/*
 * Receives a drawable loaded for an AdapterGaoSuLuKuang row, sets it on that row's image and
 * records it in the adapter's drawable field. The field therefore holds the most recent non-null
 * result, and a null result changes nothing.
 */
package com.talvirio.android.hightway.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvirio.android.hightway.util.DrawableCallback;

class GaoSuImageCallback implements DrawableCallback
{
    final AdapterGaoSuLuKuang adapter;
    private final ImageView image;

    GaoSuImageCallback( AdapterGaoSuLuKuang adapter, ImageView image )
    {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onDrawableLoaded( Drawable drawable )
    {
        if ( drawable != null )
        {
            this.adapter.drawable = drawable;
            image.setImageDrawable( drawable );
        }
    }
}
