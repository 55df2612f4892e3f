/*
 * Reads the reply to a fine-payment submission from ActivityBankPayment and passes postMessage a
 * code matching BankPaymentHandler's cases. Success uses code 3, a server rejection uses code 4
 * with returnMsg or a fallback text, and parse or transport errors use code 1 with the fallback
 * text.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

    class SubmitPaymentCallback extends ResponseCallback {
        final ActivityBankPayment activity;

        SubmitPaymentCallback(ActivityBankPayment activity)
        {
            this.activity = activity;
        }
        @Override
        public void onSuccess(Object tag, String response) {
            Log.e("===", "：" + response);
            try {
                Map map = activity.httpClient.parseResponse(response);
                int returnCode = Integer.parseInt(map.get("returnCode")+"");
                if (EReturnCode._1.getReturnCode() == returnCode) {
                    // returnMsg is passed even when null, and BankPaymentHandler's code 3 branch
                    // does not read msg.obj.
                    activity.postMessage(map.get("returnMsg") , 3);
                }else {
                    Object returnMsg = map.get("returnMsg") == null ? "提交交通违法代缴款失败"
                            : map.get("returnMsg");
                    activity.postMessage(returnMsg , 4);
                }
            }catch (Exception e) {
                Log.e("===", "提交交通违法代缴款失败： " + e.getMessage());
                activity.postMessage("提交交通违法代缴款失败", 1);
            }

        }

        @Override
        public void onError(Object tag, Exception error) {
            Log.e("===", "提交交通违法代缴款失败： " + error.getMessage());
            activity.postMessage("提交交通违法代缴款失败", 1);
        }
    }
