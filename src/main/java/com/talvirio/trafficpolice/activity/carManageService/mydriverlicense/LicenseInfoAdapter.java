/*
 * Serves prebuilt row views straight from its list, ignoring convertView. It only changes each
 * row's background by position: head for the first row, bottom for the last and middle for the
 * others.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class LicenseInfoAdapter extends ArrayAdapter<View> {

    final ActivityDriverLicenseInfo activity;

    public LicenseInfoAdapter(ActivityDriverLicenseInfo activity, Context context, int resource, List<View> views) {
        super(context, resource, views);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = getItem(position);
        if (position == 0) {
            itemView.setBackgroundResource(R.drawable.background_list_head);
        } else if (position + 1 == getCount())
            itemView.setBackgroundResource(R.drawable.background_list_bottom);
        else {
            itemView.setBackgroundResource(R.drawable.style_list_middle);
        }
        return itemView;
    }
}
