/*
 * Handles the reply to the violation list request. A reply that cannot be parsed shows the load
 * error and stops. If returnCode is "1" and a body exists, the body is parsed into violations and
 * sent to the activity's handler as message 2. A missing body shows a no-violations notice. Any
 * other code shows returnMsg, or the default text when it is absent.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 非现场列表请求回调函数集合
 * 
 */
class ViolationListCallback extends ResponseCallback
{

    final ActivityTrafficIllegalListInfo activity;

    ViolationListCallback( ActivityTrafficIllegalListInfo activity )
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess( Object weakObj, String response )
    {
        Map result;
        Log.e( "===", "非现场违法信息： " + response );
        try
        {
            result = this.activity.apiClient.parseResponse( response );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            this.activity.showMessage( this.activity.getResources().getString( R.string.load_data_error ) );
            return;
        }
        // Only the string "1" counts as success; every other value takes the returnMsg branch.
        boolean success = "1".equals( result.get( "returnCode" ).toString() );
        if ( success )
        {
            if ( result.get( "body" ) != null )
            {
                Message msg = this.activity.handler.obtainMessage();
                msg.what = 2;
                msg.obj = ViolationModel.parseViolation( result.get( "body" ) );
                this.activity.handler.sendMessage( msg );
            }
            else
                this.activity.showMessage( "您没有违法信息" );
        }
        else
        {
            Object message = result.get( "returnMsg" );
            this.activity.showMessage( message == null ? this.activity.getResources().getString( R.string.load_data_error ) : message );
        }
    }

    @Override
    public void onError( Object weakObj, Exception e )
    {
        // Network errors show the same generic text as a parse failure; no retry is made here.
        this.activity.showMessage( this.activity.getResources().getString( R.string.load_data_error ) );
    }
}
