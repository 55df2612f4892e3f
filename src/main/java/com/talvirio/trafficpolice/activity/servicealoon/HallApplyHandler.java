/*
 * Runs UI updates for the hall booking screen. Message 2 loads timeSlots into the unit popup under
 * the booking-time title and shows it again, while message 3 shows pendingText, which
 * TimeCodeCallback sets from returnMsg, in a dialog. Other message codes are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

/**
 * 在线预约更新UI用的Handler*
 */
class HallApplyHandler extends Handler {
    final HallStyleApplyActivity activity;

    HallApplyHandler(HallStyleApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 获取时间，装载下拉框
            case 2:
                activity.unitPopup.setTitle("预约时间");
                activity.unitPopup.setData(activity.timeSlots);
                activity.unitPopup.showAgain();
                break;
            // 提示框
            case 3:
                //普通弹框
                new ImmigrationMsgDialog(activity, "", activity.pendingText, "");
                break;
        }
    }
}
