/*
 * Builds the violation list rows and shows messages on the list screen's UI thread. Every message
 * first dismisses a showing progress dialog and clears the field. Message 0 carries a list of
 * ViolationModel and rebuilds activity.views as a header row followed by one row per violation.
 * Unprocessed rows are tagged, so OpenItemInfoClickListener reacts only to them. Message 1 shows
 * msg.obj as a toast.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息处理
 * 
 */
class ViolationListHandler extends Handler
{

    final ActivityTrafficIllegalListInfo activity;

    ViolationListHandler( ActivityTrafficIllegalListInfo activity )
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg )
    {
        int what = msg.what;
        if ( this.activity.progressDialog != null && this.activity.progressDialog.isShowing() )
        {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }

        switch ( what )
        {
            case 0:// 非现场列表条目
                List<ViolationModel> modules = (List<ViolationModel>) msg.obj;
                // A new list is assigned on every message 0. If msg.obj is null, views stays empty
                // and the adapter is not touched.
                this.activity.views = new ArrayList<View>();
                if ( modules != null )
                {
                    // The header uses the same row layout and gets no tag, so taps on it are
                    // ignored; at position 0 the adapter gives it bg_title.
                    View itemHeader = this.activity.inflater.inflate( R.layout.illegal_item, null );
                    this.activity.views.add( itemHeader );
                    if ( modules.size() > 0 )
                    {
                        int total = modules.size();
                        for ( int i = 0; i < total; i++ )
                        {
                            View view = this.activity.inflater.inflate( R.layout.illegal_item, null );
                            TextView txtNo = (TextView) view.findViewById( R.id.serial_number );
                            // Serial numbers start at 1. With three violations, the rows show 1, 2
                            // and 3 below the header, giving four views in total.
                            txtNo.setText( new StringBuilder( String.valueOf( i + 1 ) ).toString() );

                            TextView txtIllegalTime = (TextView) view.findViewById( R.id.illegal_date );
                            txtIllegalTime.setText( modules.get( i ).getWfsj() );

                            TextView txtProcess = (TextView) view.findViewById( R.id.process );
                            // Only clbj "0" counts as unprocessed. Such a row gets its model as
                            // the tag, highlighted text and a visible marker, and it increments
                            // pageIndex. pageIndex is not reset here, so it accumulates across
                            // messages; for clbj values "0", "1", "0" it grows by 2.
                            if ( "0".equals( modules.get( i ).getClbj() ) )
                            {
                                view.setTag( modules.get( i ) );
                                txtProcess.setText( "未处理" );
                                txtProcess.setTextColor( this.activity.getResources().getColor( R.color.deep_blue ) );
                                view.findViewById( R.id.tag ).setVisibility( View.VISIBLE );
                                this.activity.pageIndex++;
                            }
                            else
                                txtProcess.setText( "已确认" );
                            this.activity.views.add( view );
                        }
                    }
                    // The adapter is built and attached only on the first message; later messages
                    // just call notifyDataSetChanged.
                    if ( this.activity.adapter == null )
                    {
                        this.activity.adapter = new ViolationListAdapter( this.activity, this.activity.context, 1, this.activity.views );
                        this.activity.listView.setAdapter( this.activity.adapter );
                    }
                    this.activity.adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                NetworkUtils.showToast( this.activity.context, msg.obj.toString() );
                break;
            default:
                break;
        }

    }
}
