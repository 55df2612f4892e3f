/*
 * Second button of the payment-choice dialog. It closes the dialog and opens BrowserWapActivity on
 * the online payment page, with orderId as the customer reference. It then calls
 * ExitConfirmDialog.finishAll.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.BrowserWapActivity;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.TwoButtonDialog;
import com.talvirio.trafficpolice.setting.ServerSetting;

class UserInfoSureOnlinePayListener implements View.OnClickListener {
    final UserInfoSurePaymentListener parent;
    private final TwoButtonDialog dialog;

    UserInfoSureOnlinePayListener(UserInfoSurePaymentListener parentX, TwoButtonDialog dialogX) {
        this.parent = parentX;
        this.dialog = dialogX;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The activity is reached through the chain parent, parent, handler, so this listener only
        // works when it is built inside that listener chain.
        Intent intent = new Intent(this.parent.parent.handler.activity, BrowserWapActivity.class);
        intent.putExtra("isWap", true);
        intent.putExtra("url", ServerSetting.address("https://ebank.sdb.com.cn") + "/corporbank/GZCRJZFB_Index.do?thirdCustID=" + this.parent.parent.handler.activity.orderId);
        intent.putExtra("title", "在线支付");
        this.parent.parent.handler.activity.startActivity(intent);
        ExitConfirmDialog.finishAll();
    }
}
