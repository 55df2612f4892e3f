/*
 * Reacts to NetToDoBaseActivity's confirm/cancel dialog. Choice 1 ends the business through
 * finishBusiness, choice 0 clears exitDialog, and any other value does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

/**
 * 确认取消事件处理
 */
class NetToDoProgressListener implements OnChoiceListener {

    final NetToDoBaseActivity activity;

    NetToDoProgressListener(NetToDoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {

        if (choice == 1) {
            activity.finishBusiness();

        } else if (choice == 0) {
            activity.exitDialog = null;
        }
    }

}
