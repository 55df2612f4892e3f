/*
 * Choice listener for ActivitySubmitInfo: choosing index 1 calls finishBusiness, while any other
 * index returns without touching the activity, following the same pattern as the other confirm
 * listeners here.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

/**
 * 提醒框点击确定后退出页面 
 *
 */
class SubmitInfoConfirmListener implements OnChoiceListener {
    final ActivitySubmitInfo activity;
    
    SubmitInfoConfirmListener(ActivitySubmitInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index) {
        if (index == 1) {
            activity.finishBusiness();
        }
    }
}
