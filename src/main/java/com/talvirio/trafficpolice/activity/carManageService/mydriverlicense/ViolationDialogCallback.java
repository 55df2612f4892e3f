package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.OnChoiceListener;

class ViolationDialogCallback implements OnChoiceListener {
    final ActivityTrafficIllegalVerificationCode activity;

    ViolationDialogCallback(ActivityTrafficIllegalVerificationCode activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
        // Choice 1 finishes through RequestLiuCheng with REQUEST_CODE, the same request code the
        // bank payment uses. Choice 0 only drops the dialog reference, and other values do nothing.
        if (choice == 1) {
            //确定处理违章
            RequestLiuCheng.finithActivity(this.activity, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
        } else if (choice == 0) {
            this.activity.confirmDialog = null;
        }

    }
}
