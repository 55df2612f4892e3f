/*
 * When message 1 arrives, it clears both reservation input fields and builds a message dialog from
 * pendingMessage.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

/**
 * 取消预约业务的消息处理程序
 * <p/>
 * Message的标识如下：
 * 1:    取消成功/失败
 */
class CancelReservationHandler extends Handler {
    final CancelReservationActivity activity;

    CancelReservationHandler(final CancelReservationActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.reservationNumberView.setTexg("");
                activity.bookingCodeView.setTexg("");

                ImmigrationMsgDialog B_dialog = new ImmigrationMsgDialog(activity, " ", activity.pendingMessage, " ");
                break;
        }

    }
}
