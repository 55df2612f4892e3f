/*
 * Two-option result listener for ActivityBankPayment. Option 1 finishes the activity via
 * RequestLiuCheng.finithActivity with REQUEST_CODE and RESULT_CODE, option 0 sets activity.dialog
 * to null, and other values do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.OnChoiceListener;

    class PaymentDialogResultListener implements OnChoiceListener {

       final ActivityBankPayment activity;

        PaymentDialogResultListener(ActivityBankPayment activity)
        {
            this.activity = activity;
        }

        @Override
        public void onChoice(int which) {
            if (which == 1) {
                RequestLiuCheng.finithActivity(activity, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
            } else if (which == 0){
                activity.dialog = null;
            }
        }
    }
