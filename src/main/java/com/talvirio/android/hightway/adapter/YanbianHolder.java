package com.talvirio.android.hightway.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for AdapterYanbian rows; each row keeps its own instance in its tag.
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
