/*
 * Shows a list of strings, one select_item row each, for GZYYMessageActivity's selection list.
 * Rows are recycled: a new row is inflated only when convertView is null, and its TextView is kept
 * as the view tag so reused rows skip the lookup.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.List;

/**
 * 选择的字符串列表标签*
 */
class StringListAdapter extends ArrayAdapter<String> {
    final GZYYMessageActivity activity;
    Context context;
    LayoutInflater inflater;

    public StringListAdapter(GZYYMessageActivity activity, Context context, List<String> objects) {
        // Resource id 0 is passed because getView builds every row itself.
        super(context, 0, objects);
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_item, null);
            TextView text = (TextView) convertView.findViewById(R.id.select_item_id);
            convertView.setTag(text);
        }
        ((TextView) convertView.getTag()).setText(getItem(position));
        return convertView;
    }
}
