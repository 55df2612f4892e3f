/*
 * On the confirming dialog button it starts the cancellation through activity.cancelBooking();
 * neither the dialog nor the button index is checked.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

/**
 * 点击取消预约确认按钮
 *
 */
public class CancelConfirmListener implements DialogInterface.OnClickListener {
    final CancelReservationActivity activity;

    /**
     * 构造函数
     *
     * @param activity
     */
    public CancelConfirmListener(final CancelReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int button) {
        activity.cancelBooking();
    }
}
