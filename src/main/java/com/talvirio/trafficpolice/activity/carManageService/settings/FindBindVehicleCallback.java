/*
 * Handles the reply that lists the user's bound vehicles, fetched by ActivityPaymentConditions
 * before a payment. On a success returnCode it passes the reply body to the activity's handler as
 * what=4, where the plate check happens. Every other outcome closes the progress dialog and posts
 * the payment-failed text with code 1.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

    class FindBindVehicleCallback extends ResponseCallback {

        final ActivityPaymentConditions conditions;

        FindBindVehicleCallback(ActivityPaymentConditions conditions)
        {
            this.conditions = conditions;
        }

        @Override
        public void onSuccess(Object tag, String response) {
            Log.i("===", "findBindVehicle response: " + response);
            try {
                Map result = conditions.httpClient.parseResponse(response);
                // A missing returnCode turns into the text "null", which fails to parse and is
                // reported as a payment failure by the catch block.
                int code = Integer.parseInt(result.get("returnCode") + "");
                if (EReturnCode._1.getReturnCode() == code) {

                    Message msg = conditions.handler.obtainMessage();
                    msg.what = 4;
                    // The body is passed on unparsed, and PaymentConditionsHandler turns it into
                    // ModelBindVehicle objects where it checks them.
                    msg.obj = result.get("body");
                    conditions.handler.sendMessage(msg);

                } else {
                    conditions.dismissProgress();
                    conditions.postMessage("支付失败", 1);
                }

            } catch (Exception err) {
                conditions.dismissProgress();
                conditions.postMessage("支付失败", 1);
            }
        }

        @Override
        public void onError(Object tag, Exception error) {
            conditions.dismissProgress();
            Log.e("===", "加载绑定的机动车信息失败： " + error.getMessage());
            conditions.postMessage("支付失败", 1);
        }

    }
