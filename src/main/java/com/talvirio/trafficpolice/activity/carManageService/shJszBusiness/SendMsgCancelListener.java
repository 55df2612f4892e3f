/*
 * Closes the info popup shown after a successful submission, if one exists, and then always ends
 * the business flow through finishBusiness.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.view.View;

class SendMsgCancelListener implements View.OnClickListener {

    final SHJSZActivityJDCBusinessSendMsg activity;

    SendMsgCancelListener( final SHJSZActivityJDCBusinessSendMsg activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        if( activity.infoPopup != null ) {
            activity.infoPopup.dismiss();
        }
        activity.finishBusiness();
    }
}
