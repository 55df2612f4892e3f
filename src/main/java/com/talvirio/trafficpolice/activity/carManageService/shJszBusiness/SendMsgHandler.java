/*
 * Handles the messages for SHJSZActivityJDCBusinessSendMsg. Code 6 closes the loading dialog and
 * toasts msg.obj. Code 17 swaps the submitting popup for the info popup showing the apply number,
 * and code 18 swaps it for the message popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMsgHandler extends Handler {

    final SHJSZActivityJDCBusinessSendMsg activity;

    SendMsgHandler( final SHJSZActivityJDCBusinessSendMsg activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        switch( msg.what ) {
        // error toast
        case 6:
            if( ( activity.loadingDialog != null ) && ( activity.loadingDialog.isShowing() ) ) {
                activity.loadingDialog.dismiss();
                activity.loadingDialog = null;
            }
            // msg.obj must be non-null here; the offline path in onClick passes the no-network
            // string.
            NetworkUtils.showToast( activity.context, msg.obj.toString() );
            break;
        // apply submitted
        case 17:
            activity.dismissSubmitPopup();
            activity.showInfoPopup( msg.obj.toString() );
            // The broadcast carries business "refreshBindApplyInfo" for any receiver registered on
            // this action.
            Intent intent = new Intent( "com.talvirio.trafficpolice.activity.carManageService.refresh" );
            intent.putExtra( "business", "refreshBindApplyInfo" );
            activity.sendBroadcast( intent );
            break;
        // submit failed
        case 18:
            activity.dismissSubmitPopup();
            // obj is null after a parse error or transport failure in ApplySubmitCallback, so a
            // default text is shown.
            if( msg.obj != null ) {
                activity.showMsgPopup( msg.obj.toString() );
            } else
                activity.showMsgPopup( "服务器繁忙，请稍后再试" );
            break;
        default:
            break;
        }
    }
}
