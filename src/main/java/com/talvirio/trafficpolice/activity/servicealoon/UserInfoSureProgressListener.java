/*
 * First button of the payment-choice dialog. It closes the dialog, shows a loading dialog stored
 * on the activity, calls startPay and then posts a user action.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.widget.TwoButtonDialog;

class UserInfoSureProgressListener implements View.OnClickListener {
    final UserInfoSurePaymentListener parent;
    private final TwoButtonDialog dialog;

    UserInfoSureProgressListener(UserInfoSurePaymentListener parentX, TwoButtonDialog dialogX) {
        this.parent = parentX;
        this.dialog = dialogX;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The dialog is kept in the activity's loadingDialog so that the PaBack callback can
        // dismiss it when the check finishes or fails. Touch and back cannot cancel it.
        this.parent.parent.handler.activity.loadingDialog = new ProgressDialog(this.parent.parent.handler.activity);
        this.parent.parent.handler.activity.loadingDialog.setTitle("提示");
        this.parent.parent.handler.activity.loadingDialog.setCanceledOnTouchOutside(false);
        this.parent.parent.handler.activity.loadingDialog.setCancelable(false);
        this.parent.parent.handler.activity.loadingDialog.setMessage("请稍候");
        try {
            this.parent.parent.handler.activity.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // startPay runs even if show failed, because that exception is only printed.
        this.parent.parent.handler.activity.startPay();
        ActionReporter.getInstance(this.parent.parent.handler.activity).postUserAction(EUserAction._98112052.getNumber());
    }
}
