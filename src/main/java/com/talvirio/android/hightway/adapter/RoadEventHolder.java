/*
 * Caches the views of one AdapterRoadEvent row, namely its layout, four text views and two icons,
 * together with the adapter that built it.
 */
package com.talvirio.android.hightway.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoadEventHolder
{
    public RoadEventHolder( AdapterRoadEvent adapterRoadEvent )
    {
        adapter = adapterRoadEvent;
    }

    final AdapterRoadEvent adapter;

    LinearLayout rowLayout;
    TextView nameText;
    TextView positionText;
    TextView summaryText;
    TextView detailText;
    ImageView statusIcon;
    ImageView typeIcon;

}
