/*
 * Confirm action for the fine-submitted popup. It ends the handler's ActivityBankPayment through
 * RequestLiuCheng.finithActivity with REQUEST_CODE and RESULT_CODE.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.OnConfirmListener;

    class ConfirmFinishListener implements OnConfirmListener {

        final BankPaymentHandler handler;

        ConfirmFinishListener(BankPaymentHandler handler)
        {
            this.handler = handler;
        }

        @Override
        public void onConfirm() {
            RequestLiuCheng.finithActivity(handler.activity, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
        }
    }
