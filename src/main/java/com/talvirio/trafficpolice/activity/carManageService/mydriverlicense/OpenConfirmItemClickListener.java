/*
 * Opens the confirmation screen for a tapped violation row. Only rows whose view carries a
 * ViolationModel tag respond, so untagged rows such as a header are ignored. The violation and the
 * activity's car are passed under the "ViolationModel" and "myCar" keys, and the result comes back
 * with RequestLiuCheng.REQUEST_CODE.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;

/**
 * 点击列表项打开确认页
 * 
 */
class OpenConfirmItemClickListener implements AdapterView.OnItemClickListener
{

    final ActivityTrafficIllegalItemInfo activity;

    OpenConfirmItemClickListener( ActivityTrafficIllegalItemInfo activity )
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        if ( view.getTag() != null )
        {
            Intent intent = new Intent( activity.context, ActivityTrafficIllegalConfirm.class );
            intent.putExtra( "ViolationModel", (ViolationModel) view.getTag() );
            intent.putExtra( "myCar", activity.car );
            activity.startActivityForResult( intent, RequestLiuCheng.REQUEST_CODE );
        }
    }
}
