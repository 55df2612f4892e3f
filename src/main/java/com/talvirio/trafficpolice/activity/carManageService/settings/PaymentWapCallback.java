/*
 * Receives the payment-page reply requested by ActivityPaymentConditions and opens it in
 * BrowserWapActivity. On a transport error it posts the payment-failed text with code 1 instead.
 * Both paths first dismiss the progress dialog when one exists.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;

import com.talvirio.trafficpolice.BrowserWapActivity;
import com.talvirio.trafficpolice.utils.ResponseCallback;

    class PaymentWapCallback extends ResponseCallback {

        final ActivityPaymentConditions conditions;

        PaymentWapCallback(ActivityPaymentConditions conditions)
        {
            this.conditions = conditions;
        }

        @Override
        public void onSuccess(Object tag, String response) {
            if (conditions.progressDialog != null) {
                conditions.progressDialog.dismiss();
            }
            Intent intent = new Intent(conditions, BrowserWapActivity.class);
            intent.putExtra("isWap", false);
            // The raw response body is used as the URL with no parsing or returnCode check, so the
            // reply must be the page address itself.
            intent.putExtra("url", response);
            conditions.startActivity(intent);
        }

        @Override
        public void onError(Object tag, Exception error) {
            if (conditions.progressDialog != null) {
                conditions.progressDialog.dismiss();
            }
            conditions.postMessage("支付失败", 1);
        }

    }
