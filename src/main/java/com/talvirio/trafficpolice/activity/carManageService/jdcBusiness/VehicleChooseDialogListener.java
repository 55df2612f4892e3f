/*
 * Confirm listener for the error popup that VehicleChooseHandler shows on message 4; confirming
 * ends the business on the handler's activity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnConfirmListener;

/**
 * 弹出框监听，点击确定后退出页面
 *
 */
class VehicleChooseDialogListener implements OnConfirmListener {
    final VehicleChooseHandler handler;

    VehicleChooseDialogListener(VehicleChooseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.activity.finishBusiness();
    }
}
