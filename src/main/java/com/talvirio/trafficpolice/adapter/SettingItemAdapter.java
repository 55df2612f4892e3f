/*
 * Shows SimpleRecord entries as rows with an icon and a line of text. getView first looks in
 * viewList for a View stored under the position and, when none is found, inflates setting_item,
 * uses the record's code field as the image's background resource and its message field as the
 * text.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.SimpleRecord;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingItemAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SimpleRecord> setting_list;
    private HashMap<Integer, View> viewList = new HashMap<Integer, View>();

    public SettingItemAdapter(Context context, ArrayList<SimpleRecord> setting_list) {
        this.mContext = context;
        this.setting_list = setting_list;
    }

    public int getCount() {
        return setting_list.size();
    }

    public SimpleRecord getItem(int position) {
        return setting_list.get(position);
    }

    /**
     * All items report id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = viewList.get(position);
        if (view == null) {
            LayoutInflater listView = LayoutInflater.from(mContext);
            view = listView.inflate(R.layout.setting_item, null);
            SimpleRecord simpleRecord = getItem(position);

            ImageView imageView = (ImageView) view.findViewById(R.id.image_item);
            // code is taken as a drawable resource id; a value of 0 removes the background.
            imageView.setBackgroundResource(simpleRecord.code);

            TextView textView = (TextView) view.findViewById(R.id.setting_item_text);
            textView.setText(simpleRecord.message);

        }
        return view;
    }
}
