/*
 * Turns the submit callback's messages into UI on the appointment summary screen. what 2 shows a
 * failure toast, and what 1 opens SuccessActivity.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 车辆违章预约提交回调
 *
 * @FileName OrderInfoResultHandler.java
 * @ClassName OrderInfoResultHandler
 */
class OrderInfoResultHandler extends Handler {
    /**
     * 当前Activity
     */
    final TrafficViolationOrderInfoActivity orderInfoActivity;

    OrderInfoResultHandler(TrafficViolationOrderInfoActivity orderInfoActivity) {
        this.orderInfoActivity = orderInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 2:
                orderInfoActivity.showToast("预约失败！");
                break;

            case 1:
                Intent iss = new Intent(orderInfoActivity, SuccessActivity.class);
                // Before sending what 1, OrderInfoSubmitCallback overwrote typeCode and reasonText
                // with the reply's yylsh and yymm, so they carry the new appointment's values
                // here.
                iss.putExtra("yylsh", orderInfoActivity.typeCode);
                iss.putExtra("yymm", orderInfoActivity.reasonText);
                orderInfoActivity.startActivity(iss);
                break;
            default:
                break;
        }

        super.handleMessage(msg);
    }

}
