/*
 * Caches the layout, text views and icons of one RoadEventListAdapter row so that a recycled row
 * skips the view lookups, which getView does only when it inflates a row.
 */
package com.talvirio.android.hightway.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoadEventListHolder
{
    public RoadEventListHolder(RoadEventListAdapter adapterRoadEvent )
    {
        adapter = adapterRoadEvent;
    }

    final RoadEventListAdapter adapter;
    LinearLayout rowLayout;
    TextView roadNameText;
    TextView positionText;
    TextView summaryText;
    ImageView statusIcon;
    ImageView eventTypeIcon;
}
