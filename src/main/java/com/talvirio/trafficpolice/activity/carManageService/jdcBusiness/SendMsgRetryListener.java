/*
 * Listener for the success dialog that SendMsgResultHandler shows: index 0 ends the business on
 * the handler's activity, reached through the handler's field, and other indexes do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

/**
 * 信息提交成功时弹出框的监听
 *
 */
class SendMsgRetryListener implements OnChoiceListener {
    final SendMsgResultHandler handler;

    SendMsgRetryListener(SendMsgResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onChoice(int index) {
        if (index == 0) {
            handler.activity.finishBusiness();
        }
    }
}
