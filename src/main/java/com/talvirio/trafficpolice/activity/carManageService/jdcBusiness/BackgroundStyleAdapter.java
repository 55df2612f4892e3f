/*
 * Adapts a list of already built row views and gives each one a background by its position: the
 * first row gets the top selector, the last row the bottom one, and every row in between the
 * middle one.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

/**
 * 按位置设置列表项背景样式
 */
class BackgroundStyleAdapter extends ArrayAdapter<View> {
    final ActivityLllegalInformationConfirm activity;

    public BackgroundStyleAdapter(ActivityLllegalInformationConfirm activity, Context context, int resource,
            List<View> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stored view itself is returned and convertView is ignored. For example, with three
        // items, positions 0, 1 and 2 get top, middle and bottom; with a single item, position 0
        // takes the top branch first.
        View view = getItem(position);
        if (position == 0) {
            view.setBackgroundResource(R.drawable.list_selector_top);
        } else if ((position + 1) == getCount()) {
            view.setBackgroundResource(R.drawable.list_selector_bottom);
        } else {
            view.setBackgroundResource(R.drawable.list_selector_middle);
        }
        return view;
    }
}
