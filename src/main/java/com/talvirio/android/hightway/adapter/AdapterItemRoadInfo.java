/*
 * Shows road event messages in a list with their time, a prefixed title and the message text. A
 * null list is treated as empty, and rows reuse a RoadInfoHolder kept in the view's tag.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.ModelRoadEventInfo;

import java.util.List;

public class AdapterItemRoadInfo extends BaseAdapter {
    private LayoutInflater inflater;
    List<ModelRoadEventInfo> modelRoadEventInfos;

    public AdapterItemRoadInfo(Context context,
            List<ModelRoadEventInfo> modelRoadEventInfos) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.modelRoadEventInfos = modelRoadEventInfos;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so the list shows no rows.
        return modelRoadEventInfos == null ? 0 : modelRoadEventInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return modelRoadEventInfos == null ? null : modelRoadEventInfos
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        RoadInfoHolder holder = null;
        if (convertview == null) {
            holder = new RoadInfoHolder(this);
            convertview = inflater.inflate(R.layout.view_zuixinlukuang_item_lib, null);
            holder.summaryText = (TextView) convertview
                    .findViewById(R.id.road_time);
            holder.nameText = (TextView) convertview
                    .findViewById(R.id.road_name);
            holder.positionText = (TextView) convertview
                    .findViewById(R.id.road_content);
            convertview.setTag(holder);
        } else {
            holder = (RoadInfoHolder) convertview.getTag();
        }

        // A null entry leaves the row's texts as they were, which on a recycled row means the
        // previous event's values.
        if (modelRoadEventInfos != null
                && modelRoadEventInfos.get(position) != null) {
            String time = modelRoadEventInfos.get(position).getHappenTime();
            // substring(5) drops the first five characters, so "yyyy-MM-dd HH:mm" becomes "MM-dd
            // HH:mm". A null time, or one of five characters or fewer, does not set the text at
            // all.
            if (time != null && time.length() > 5) {
                time = time.substring(5);// 去年份
                holder.summaryText.setText(time);
            }

            // 发布单位
            String authorName = modelRoadEventInfos.get(position)
                    .getEventTitle();
            // The title follows a space, an em dash and a space; a null title prints as "null".
            holder.nameText.setText(" \u2014 " + authorName);
            holder.positionText.setText(modelRoadEventInfos.get(position)
                    .getMessageContent());
        }
        return convertview;
    }

}
