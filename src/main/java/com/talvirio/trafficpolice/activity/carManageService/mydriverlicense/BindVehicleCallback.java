/*
 * Handles the reply to the bound-vehicle lookup made during violation payment. A success
 * returnCode forwards the reply's body to the activity handler as code 4. Any other code, a parse
 * error or a failed request dismisses the progress dialog and shows "支付失败".
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindVehicleCallback extends ResponseCallback {
    final ActivityTrafficIllegalVerificationCode activity;

    BindVehicleCallback(ActivityTrafficIllegalVerificationCode activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "findBindVehicle response: " + response);

        try {
            Map map = this.activity.apiClient.parseMap(response);
            // returnCode goes through String.valueOf, so a missing key becomes "null" and parseInt
            // throws into the catch before the comparison is reached.
            int statusCode = Integer.parseInt(new StringBuilder(String.valueOf(map.get("returnCode"))).toString());
            if (EReturnCode._1.getReturnCode() == statusCode) {
                Message msg = this.activity.handler.obtainMessage();
                msg.what = 4;
                msg.obj = map.get("body");
                this.activity.handler.sendMessage(msg);
            } else {
                this.activity.dismissProgress();
                this.activity.showError("支付失败");
            }
        } catch (Exception e) {
            this.activity.dismissProgress();
            this.activity.showError("支付失败");
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        this.activity.dismissProgress();
        Log.e("===", "加载绑定的机动车信息失败： " + e.getMessage());
        this.activity.showError("支付失败");
    }
}
