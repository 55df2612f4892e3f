/*
 * Applies results for ActivityOrderStatusQuery on the handler's thread. Code 1 shows its object as
 * a toast. Code 4 stores a FindExaminedInfoResVO on the activity and calls showDetails. Messages
 * with a null obj, or with any other code, change nothing.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.examined.entity.FindExaminedInfoResVO;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class OrderStatusHandler extends Handler {
    final ActivityOrderStatusQuery activity;

    OrderStatusHandler(ActivityOrderStatusQuery activityOrderStatusQuery) {
        this.activity = activityOrderStatusQuery;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (message.obj != null) {
                    String obj = message.obj.toString();
                    NetworkUtils.showToast(this.activity, obj);
                    break;
                }
                break;
            case 4:
                if (message.obj != null) {
                    // The cast throws ClassCastException if a code-4 message carries any other
                    // type.
                    this.activity.examinedInfo = (FindExaminedInfoResVO) message.obj;
                    this.activity.showDetails();
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
