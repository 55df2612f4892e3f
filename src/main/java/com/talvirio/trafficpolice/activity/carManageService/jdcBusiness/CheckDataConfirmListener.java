/*
 * Choice listener for a dialog on ActivityCheckData: only index 1 ends the business through
 * finishBusiness, and every other index leaves the page as it is.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

/**
 * 确认监听器
 *
 */
class CheckDataConfirmListener implements OnChoiceListener {
    final ActivityCheckData data;

    CheckDataConfirmListener(ActivityCheckData data) {
        this.data = data;
    }

    @Override
    public void onChoice(int index) {
        if (index == 1) {
            data.finishBusiness();
        }
    }
}
