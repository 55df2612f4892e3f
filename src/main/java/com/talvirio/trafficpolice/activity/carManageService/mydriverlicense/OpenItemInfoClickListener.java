/*
 * Opens the detail screen for a tapped row of the violation list. Only tagged rows respond;
 * ViolationListHandler tags exactly the rows whose clbj is "0". The request code depends on
 * pageIndex, which that handler increments once per such row. When pageIndex is above 1, the code
 * 273 is used and also sent as the "request_code" extra; otherwise RequestLiuCheng.REQUEST_CODE is
 * used. A user action is then reported through ActionReporter.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class OpenItemInfoClickListener implements AdapterView.OnItemClickListener
{

    final ActivityTrafficIllegalListInfo activity;

    OpenItemInfoClickListener( ActivityTrafficIllegalListInfo activity )
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        if ( view.getTag() != null )
        {
            Intent intent = new Intent( this.activity.context, ActivityTrafficIllegalItemInfo.class );
            intent.putExtra( "ViolationModel", (ViolationModel) view.getTag() );
            intent.putExtra( "myCar", this.activity.car );
            if ( this.activity.pageIndex > 1 )
            {
                intent.putExtra( "request_code", 273 );
                this.activity.startActivityForResult( intent, 273 );
            }
            else
            {
                this.activity.startActivityForResult( intent, RequestLiuCheng.REQUEST_CODE );
            }
            ActionReporter.getInstance( this.activity.context ).postUserAction( EUserAction._98116005.getNumber() );
        }
    }
}
