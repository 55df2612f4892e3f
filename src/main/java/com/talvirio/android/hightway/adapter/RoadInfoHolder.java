/*
 * Caches the name, position and summary text views of one AdapterItemRoadInfo row, together with
 * that adapter.
 */
package com.talvirio.android.hightway.adapter;

import android.widget.TextView;

class RoadInfoHolder
{
    final AdapterItemRoadInfo adapter;

    RoadInfoHolder( AdapterItemRoadInfo adapterItemMap )
    {
        adapter = adapterItemMap;
    }

    TextView nameText;
    TextView positionText;
    TextView summaryText;
}
