/*
 * Applies results for ReservationActivity, first dismissing the loading indicator for every
 * message. Code 2 shows the hint dialog and reports a user action. Code 5 shows its text as a
 * toast. Code 18 stores the examined info and opens the order status screen with it.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.examined.entity.FindExaminedInfoResVO;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class ReservationHandler extends Handler {
    final ReservationActivity activity;

    ReservationHandler(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        this.activity.dismissLoading();
        switch (i) {
            case 2:
                Object obj = message.obj;
                this.activity.showHintDialog();
                this.activity.actionTracker.postUserAction(EUserAction._9823213.getNumber());
                break;
            case 5:
                if (message.obj != null) {
                    String text = message.obj.toString();
                    NetworkUtils.showToast(this.activity, text);
                    break;
                }
                break;
            // FindExaminedInfoCallback sends code 18 after a successful lookup. That callback has
            // already set examinedInfo, so the assignment below writes the same object again.
            case 18:
                if (message.obj != null) {
                    this.activity.examinedInfo = (FindExaminedInfoResVO) message.obj;
                    this.activity.openOrderStatus(this.activity.examinedInfo);
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
