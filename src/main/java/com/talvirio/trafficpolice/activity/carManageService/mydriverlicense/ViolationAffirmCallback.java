/*
 * Handles the reply to a violation confirmation. On the success returnCode it copies jdsbh, dsr
 * and fkje from the reply into the activity's own intent, each only when present, keeps jdsbh as
 * policeDeviceNo, and posts code 2 with returnMsg. Otherwise it posts code 1 with an error text.
 * Parse and request failures show try_later directly instead of sending a message.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

class ViolationAffirmCallback extends ResponseCallback {
    final ActivityTrafficIllegalVerificationCode activity;

    ViolationAffirmCallback(ActivityTrafficIllegalVerificationCode activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "violationAffirm response: " + response);

        Message msg = this.activity.handler.obtainMessage();

        try {
            Map map = this.activity.apiClient.parseMap(response);
            int code = Integer.parseInt(new StringBuilder(String.valueOf(map.get("returnCode"))).toString());
            if (EReturnCode._1.getReturnCode() == code) {
                // The reply is parsed a second time as a JSONObject so the fields can be read as
                // top-level keys. Values become strings through StringBuilder, so a number such as
                // 200 becomes "200".
                JSONObject jsonObject = new JSONObject(response);
                // Writing the extras into getIntent() means later code that reads this intent sees
                // them, such as the bank payment in PaymentMethodSelectListener, which reuses it.
                Intent mIntent = this.activity.getIntent();

                if (jsonObject.has("jdsbh")) {
                    this.activity.policeDeviceNo = new StringBuilder().append(jsonObject.get("jdsbh")).toString();
                    mIntent.putExtra("jdsbh", new StringBuilder().append(jsonObject.get("jdsbh")).toString());
                }
                if (jsonObject.has("dsr")) {
                    mIntent.putExtra("dsr", new StringBuilder().append(jsonObject.get("dsr")).toString());
                }
                if (jsonObject.has("fkje")) {
                    mIntent.putExtra("fkje", new StringBuilder().append(jsonObject.get("fkje")).toString());
                }
                msg.what = 2;
                msg.obj = map.get("returnMsg");
            } else {
                //验证失败
                msg.what = 1;
                msg.obj = (map.get("returnMsg") == null ? this.activity.getResources().getString(R.string.try_later)
                        : map.get("returnMsg").toString());
            }

            // arg1 carries the parsed returnCode in both branches.
            msg.arg1 = code;
            this.activity.handler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("===", "非现场违法确认操作失败： " + e.getMessage());
            this.activity.showError(this.activity.getResources().getString(R.string.try_later));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "非现场违法确认操作失败： " + e.getMessage());
        this.activity.showError(this.activity.getResources().getString(R.string.try_later));
    }
}
