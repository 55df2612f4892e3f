/*
 * Same position rule as ItemBackgroundAdapter, but row 0 gets bg_title. ViolationListHandler
 * always puts its header view at position 0, so the header receives the title background and the
 * last violation row receives bg_bottom.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

/**
 * 违法的背景适配器
 * 
 */
class ViolationListAdapter extends ArrayAdapter<View>
{

    final ActivityTrafficIllegalListInfo activity;

    public ViolationListAdapter( ActivityTrafficIllegalListInfo activity, Context context, int resource, List<View> objects )
    {
        super( context, resource, objects );
        this.activity = activity;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        View view = getItem( position );
        if ( position == 0 )
            view.setBackgroundResource( R.drawable.bg_title );
        else if ( position + 1 == getCount() )
            view.setBackgroundResource( R.drawable.bg_bottom );
        else
            view.setBackgroundResource( R.drawable.bg_middle );
        return view;
    }
}
