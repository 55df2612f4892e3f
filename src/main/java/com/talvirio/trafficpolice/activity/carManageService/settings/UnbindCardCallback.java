/*
 * Handles the reply to unbinding the bank card on ActivityBankPayment. A success code hands the
 * server's returnMsg to showUnboundHint, the same method the card query uses when no card is
 * bound. A rejection posts returnMsg or a fallback with code 1, and parse or transport errors post
 * the fallback text.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

    class UnbindCardCallback extends ResponseCallback {
        final ActivityBankPayment activity;

        UnbindCardCallback(ActivityBankPayment activity)
        {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object tag, String response) {
            Log.e("===", "：" + response);
            try {
                Map map = activity.httpClient.parseResponse(response);
                int returnCode = Integer.parseInt(map.get("returnCode") + "");
                if (EReturnCode._1.getReturnCode() == returnCode) {
                    // returnMsg is passed as-is even when null, unlike the rejection branch below,
                    // which substitutes a default text.
                    activity.showUnboundHint(map.get("returnMsg"));
                } else {
                    Object returnMsg = map.get("returnMsg") == null ? "取消绑定银行卡失败"
                            : map.get("returnMsg");
                    activity.postMessage(returnMsg, 1);
                }

            }catch (Exception e) {
                Log.e("===", "取消绑定银行卡失败： " + e.getMessage());
                activity.postMessage("取消绑定银行卡失败", 1);
            }
        }

        @Override
        public void onError(Object tag, Exception error) {
            Log.e("===", "取消绑定银行卡失败： " + error.getMessage());
            activity.postMessage("取消绑定银行卡失败", 1);
        }
    }
