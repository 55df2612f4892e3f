/*
 * Handles the pay button of the success dialog. It closes that dialog and opens a second
 * BusinessGuideDialog that explains the payment ways, whose secondary button leads on to
 * UserInfoSurePaymentListener.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BusinessGuideDialog;

class UserInfoSureConfirmListener implements View.OnClickListener {
    final UserInfoSureHandler handler;
    private final BusinessGuideDialog dialog;

    UserInfoSureConfirmListener(UserInfoSureHandler handlerX, BusinessGuideDialog dialogX) {
        this.handler = handlerX;
        this.dialog = dialogX;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The first dialog is dismissed before the next one is built, so only one guide dialog is
        // on screen at a time.
        BusinessGuideDialog dialogx = new BusinessGuideDialog(this.handler.activity);
        dialogx.setContent(this.handler.activity.getString(R.string.userOrderPaymentWay), this.handler.activity.getResources().getColor(R.color.blackgray));
        dialogx.setLayoutVisibility(8);
        dialogx.setNoteVisibility(8);
        dialogx.setSecondaryVisibility(0);
        dialogx.setSecondaryClickListener(new UserInfoSurePaymentListener(this, dialogx));
    }
}
