/*
 * Handles the reply to submitExitInfo and closes the loading dialog first. On return code 1, it
 * stores the CLBH number from the body as orderId and sends what 1. Otherwise, orderId gets the
 * server's message or a fixed parse-failure text, and what 2 is sent.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoSureSubmitCallback extends ResponseCallback {
    final UserInfoSureActivity activity;

    UserInfoSureSubmitCallback(UserInfoSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        this.activity.loadingDialog.dismiss();
        Log.i("UserInfo", "response = " + response);
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                // body is a JSON string nested inside the reply, so it is parsed a second time.
                JSONObject json = new JSONObject(jo.getString("body"));
                this.activity.orderId = json.getString("CLBH");
                this.activity.handler.sendEmptyMessage(1);
                return;
            }
            this.activity.orderId = jo.getString("returnMsg");
            this.activity.handler.sendEmptyMessage(2);
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.orderId = "数据解析失败";
            this.activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Object cookie, Exception e) {
        // A transport error sends no message, so no result dialog appears.
        this.activity.loadingDialog.dismiss();
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
