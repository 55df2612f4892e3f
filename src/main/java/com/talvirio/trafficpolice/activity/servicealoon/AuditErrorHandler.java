/*
 * Shows a message dialog on the UI thread when message 1 arrives. The dialog text is the
 * activity's selectedType, which the audit response callback fills with the server's returnMsg
 * before sending that message; other message codes are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

/**
 * 提交失败时弹出返回的信息*
 */
class AuditErrorHandler extends Handler {

    final GZUserInfoAuditActivity activity;

    AuditErrorHandler(GZUserInfoAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            new ImmigrationMsgDialog(activity, "", activity.selectedType, "");
        }
    }
}
