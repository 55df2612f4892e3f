/*
 * Choice listener for ActivityLllegalInformationConfirm: index 1 calls finishBusiness on that
 * activity, and any other index does nothing in this listener.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class IllegalInfoConfirmListener implements OnChoiceListener {
    final ActivityLllegalInformationConfirm activity;
    
    IllegalInfoConfirmListener(ActivityLllegalInformationConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index) {
        if (index == 1) {
            activity.finishBusiness();
        }
    }
}
