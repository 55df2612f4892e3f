/*
 * Button listener for dialogs on the cancel-reservation screen; its click body is empty, so the
 * button triggers no action of its own.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

/**
 * 关闭对话框的监听器
 *
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    final CancelReservationActivity activity;

    /**
     * 构造函数
     *
     * @param activity
     */
    public DismissDialogListener(final CancelReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int button) {

    }
}
