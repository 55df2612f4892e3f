package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 取消预约结果处理
 */
class CancelAppointmentHandler extends Handler {
    /**
     * 当前Activity引用
     */
    final AppointmentQueryActivity appointmentQueryActivity;

    CancelAppointmentHandler(AppointmentQueryActivity appointmentQueryActivity) {
        this.appointmentQueryActivity = appointmentQueryActivity;
    }

    /**
     * Every message is handled as success. CancelAppointmentCallback sends a message only when
     * returnCode matches EReturnCode._1.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        appointmentQueryActivity.showToast("取消预约成功");
        appointmentQueryActivity.cancelButton.setVisibility(View.GONE);
        appointmentQueryActivity.finish();
    }

}
