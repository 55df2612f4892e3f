/*
 * Handles the online-pay button of a two-button dialog. It closes the dialog and opens
 * BrowserWapActivity on a payment page whose address comes from ServerSetting.address, carrying
 * the activity's search box text as a query parameter.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvirio.trafficpolice.BrowserWapActivity;
import com.talvirio.trafficpolice.widget.TwoButtonDialog;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 在线支付按钮点击监听*
 */
class OnlinePayClickListener implements View.OnClickListener {
    final ImmigrationApplyActivity activity;
    private final TwoButtonDialog dialog;

    OnlinePayClickListener(ImmigrationApplyActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, BrowserWapActivity.class);
        intent.putExtra("isWap", true);
        // The search box text, URL-encoded, becomes the thirdCustID value; an empty box gives an empty
        // value.
        intent.putExtra("url", ServerSetting.address("https://ebank.sdb.com.cn") + "/corporbank/GZCRJZFB_Index.do?thirdCustID=" + Uri.encode(activity.searchView.getText().toString()));
        intent.putExtra("title", "在线支付");
        activity.startActivity(intent);

    }
}
