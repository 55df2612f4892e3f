/*
 * Acts on the payment method picked in the dialog that PaymentResultHandler builds. Choosing 支付宝
 * starts the bound-vehicle lookup on the activity. Any other title reuses the activity's own
 * intent, retargets it at ActivityBankCompleteConfirm with the violation, the bound vehicle and
 * its xh, and starts it for a result.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;

import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityBankCompleteConfirm;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

class PaymentMethodSelectListener implements ItemSelectListener {
    final PaymentResultHandler handler;
     private final AlterListDialog dialog;

    PaymentMethodSelectListener(PaymentResultHandler handler, AlterListDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(String title) {
        if ("支付宝".equals(title)) {
            handler.activity.loadBindVehicle();
        } else {
            Intent bankPaymentIntent = handler.activity.getIntent();
            bankPaymentIntent.setClass(handler.activity.context, ActivityBankCompleteConfirm.class);
            bankPaymentIntent.putExtra("ViolationModel", handler.activity.violation);
            bankPaymentIntent.putExtra("myCar", handler.activity.bindVehicle);
            bankPaymentIntent.putExtra("xh", handler.activity.violation.getXh());
            handler.activity.startActivityForResult(bankPaymentIntent, RequestLiuCheng.REQUEST_CODE);
        }
        // hide runs after either branch, so the list closes whatever was picked.
        dialog.hide();
    }
}
