/*
 * Confirm action for the failure popup that BankPaymentHandler shows on code 4. Pressing its
 * button finishes ActivityBankPayment through RequestLiuCheng.finithActivity with REQUEST_CODE and
 * RESULT_CODE.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.OnConfirmListener;

    class DismissFinishListener implements OnConfirmListener {

       final BankPaymentHandler handler;

        DismissFinishListener(BankPaymentHandler handler)
        {
            this.handler = handler;
        }

        @Override
        public void onConfirm() {
            RequestLiuCheng.finithActivity(handler.activity, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
        }
    }
