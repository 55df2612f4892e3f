/*
 * Dismisses the message popup from its button and does nothing before msgPopup exists. The popup
 * is kept, so showMsgPopup reuses it.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.view.View;

class MsgDismissListener implements View.OnClickListener {

    final SHJSZActivityJDCBusinessSendMsg activity;

    MsgDismissListener( final SHJSZActivityJDCBusinessSendMsg activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        if( activity.msgPopup != null ) {
            activity.msgPopup.dismiss();
        }
    }
}
