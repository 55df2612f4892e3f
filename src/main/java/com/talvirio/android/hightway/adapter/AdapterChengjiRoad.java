/*
 * Lists roads by name, one text row each, and reuses inflated rows through the holder kept in the
 * tag.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.List;

public class AdapterChengjiRoad extends AdapterBase<modelHightwayforJson> {
    private TextHolder holder;

    public AdapterChengjiRoad(List<modelHightwayforJson> data, Context context) {
        super(data, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final modelHightwayforJson road = mData.get(position);
        holder = new TextHolder();
        // A new row is inflated and its TextView looked up once; a recycled row takes the holder
        // stored in its tag, so findViewById is not repeated.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_chengji_road_lib, null);
            holder.text = (TextView) convertView
                    .findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        // Only the road name is shown; no other field of the model is read here.
        holder.text.setText(road.getRoadName());
        return convertView;
    }
}
