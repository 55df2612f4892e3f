package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

    /**
     * Only choice 1 starts unbinding the card. Every other choice leaves the binding as it is.
     */
    class ReselectPaymentListener implements OnChoiceListener {

       final ActivityBankPayment activity;

        ReselectPaymentListener(ActivityBankPayment activity)
        {
            this.activity = activity;
        }

        @Override
        public void onChoice(int which) {
            if (which == 1) {
                activity.unbindBankCard();
            }
        }
    }
