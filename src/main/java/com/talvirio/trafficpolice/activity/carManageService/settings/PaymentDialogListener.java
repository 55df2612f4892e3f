/*
 * Choice handler for a two-button dialog on ActivityBankPayment. Choice 1 ends the activity
 * through RequestLiuCheng.finithActivity with REQUEST_CODE and RESULT_CODE, choice 0 clears the
 * activity's dialog reference, and any other value is ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.OnChoiceListener;

    class PaymentDialogListener implements OnChoiceListener {

        final ActivityBankPayment activity;

        PaymentDialogListener(ActivityBankPayment activity)
        {
            this.activity = activity;
        }


        @Override
        public void onChoice(int which) {
            if (which == 1) {
                RequestLiuCheng.finithActivity(activity, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
            } else if (which == 0) {
                activity.dialog = null;
            }
        }
    }
