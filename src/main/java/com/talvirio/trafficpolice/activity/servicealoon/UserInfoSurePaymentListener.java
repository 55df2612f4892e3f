/*
 * Handles the secondary button of the payment-way dialog. It closes that dialog and opens a
 * TwoButtonDialog. That dialog's second button pays online in the browser, and its first button
 * starts in-app payment behind a loading dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;

import com.talvirio.trafficpolice.widget.BusinessGuideDialog;
import com.talvirio.trafficpolice.widget.TwoButtonDialog;

class UserInfoSurePaymentListener implements View.OnClickListener {
    final UserInfoSureConfirmListener parent;
    private final BusinessGuideDialog dialog;

    UserInfoSurePaymentListener(UserInfoSureConfirmListener parentX, BusinessGuideDialog dialogX) {
        this.parent = parentX;
        this.dialog = dialogX;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        TwoButtonDialog dialog2 = new TwoButtonDialog(this.parent.handler.activity);
        dialog2.setSecondClickListener(new UserInfoSureOnlinePayListener(this, dialog2));
        dialog2.setFirstClickListener(new UserInfoSureProgressListener(this, dialog2));
    }
}
