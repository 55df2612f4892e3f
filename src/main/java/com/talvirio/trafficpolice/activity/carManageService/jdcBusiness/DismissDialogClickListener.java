/*
 * Dismisses the popupWindow held by JdcChangeActivityJDCBusinessSendMsg, then sets that field to
 * null, so the dismissal has to come before the reset.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.view.View;

/**
 * 点击取消，关闭弹出框
 *
 */
class DismissDialogClickListener implements View.OnClickListener {
    
    final JdcChangeActivityJDCBusinessSendMsg activity;

    DismissDialogClickListener(JdcChangeActivityJDCBusinessSendMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupWindow = null;
    }
}
