/*
 * Handles the choice from NetToDoBaseActivity's error dialog with the same logic as
 * NetToDoProgressListener. Choice 1 calls finishBusiness, choice 0 drops the exitDialog reference,
 * and other values are ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

/**
 * 异常事件处理
 */
class NetToDoStateListener implements OnChoiceListener {

    final NetToDoBaseActivity activity;

    NetToDoStateListener(NetToDoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {

        // 退出
        if (choice == 1) {
            activity.finishBusiness();

            // 取消
        } else if (choice == 0) {
            activity.exitDialog = null;
        }
    }

}
