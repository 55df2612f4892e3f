/*
 * Choice listener that ends ActivityJDCBusinessSendMsg's business only on index 1; other indexes
 * do nothing. SendMsgRetryListener, by contrast, acts on index 0.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

/**
 * 确认后结束业务的监听
 *
 */
class SendMsgConfirmListener implements OnChoiceListener {
    final ActivityJDCBusinessSendMsg activity;

    SendMsgConfirmListener(ActivityJDCBusinessSendMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index) {
        if (index == 1) {
            activity.finishBusiness();
        }
    }
}
