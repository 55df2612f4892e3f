package com.talvirio.android.hightway.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for AdapterYanbian rows; that adapter keeps one instance for all of its rows.
 */
class YanbianHolder
{
    YanbianHolder( AdapterYanbian adapterYanbian )
    {
        this.adapter = adapterYanbian;
    }

    final AdapterYanbian adapter;
    TextView nameText;
    TextView summaryText;
    TextView addressText;
    TextView phoneText;
    ImageView picture;
}
