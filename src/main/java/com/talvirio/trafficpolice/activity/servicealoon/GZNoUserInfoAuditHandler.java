/*
 * Main-thread handler for the audit screen. Code 1 opens an ImmigrationMsgDialog with
 * activity.selectedType, which UserInfoAuditCallback sets to the server's returnMsg just before it
 * sends 1.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

class GZNoUserInfoAuditHandler extends Handler {

    final GZNoUserInfoAuditActivity activity;

    GZNoUserInfoAuditHandler(GZNoUserInfoAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // All other codes are ignored.
        if (msg.what == 1) {
          new ImmigrationMsgDialog(activity,"",activity.selectedType,"");

        }
    }
}
