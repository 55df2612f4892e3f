/*
 * Opens the payment page after a payment request. On success it closes the progress dialog and
 * starts BrowserWapActivity, with the response body itself as the url extra and isWap set to
 * false. On failure it closes the dialog and shows "支付失败".
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;

import com.talvirio.trafficpolice.BrowserWapActivity;
import com.talvirio.trafficpolice.utils.ResponseCallback;

class PayWapCallback extends ResponseCallback {
    final ActivityTrafficIllegalVerificationCode activity;

    PayWapCallback(ActivityTrafficIllegalVerificationCode activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        this.activity.dismissProgress();
        Intent intent = new Intent(this.activity, BrowserWapActivity.class);
        intent.putExtra("isWap", false);
        intent.putExtra("url", response);
        this.activity.startActivity(intent);
    }

    @Override
    public void onError(Object tag, Exception e) {
        this.activity.dismissProgress();
        this.activity.showError("支付失败");
    }
}
