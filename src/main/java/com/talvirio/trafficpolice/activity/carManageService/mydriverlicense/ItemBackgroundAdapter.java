/*
 * Serves a fixed list of prebuilt row views. It ignores convertView and returns the stored view
 * itself, giving it a background by position. With three rows, row 0 gets bg_top, row 1 bg_middle
 * and row 2 bg_bottom. A single row counts as the first row, so it gets bg_top.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

/**
 * 背景适配器
 * 
 */
class ItemBackgroundAdapter extends ArrayAdapter<View>
{

    final ActivityTrafficIllegalItemInfo activity;

    public ItemBackgroundAdapter( ActivityTrafficIllegalItemInfo activity, Context context, int resource, List<View> objects )
    {
        super( context, resource, objects );
        this.activity = activity;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        View view = getItem( position );
        if ( position == 0 )
            view.setBackgroundResource( R.drawable.bg_top );
        else if ( position + 1 == getCount() )
            view.setBackgroundResource( R.drawable.bg_bottom );
        else
            view.setBackgroundResource( R.drawable.bg_middle );
        return view;
    }
}
