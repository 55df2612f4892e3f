/*
 * Handles the reply to a phone-number change. It keeps the new number given at construction and,
 * on the success returnCode, posts that number to the activity handler as code 2. A different code
 * posts the server's returnMsg, or the try_later string when returnMsg is absent. Parse and
 * request failures also post try_later.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class ModifyPhoneCallback extends ResponseCallback {
    final ActivityCarManagerSettingSettingNewPhoneNum activity;
    /**
     * The number is held here because the reply is not read for it; it is the value that code 2
     * stores as userTel.
     */
    private final String newPhoneNum;

    ModifyPhoneCallback(ActivityCarManagerSettingSettingNewPhoneNum activity, String newPhoneNum) {
        this.activity = activity;
        this.newPhoneNum = newPhoneNum;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "modifyPhoneNum response: " + response);
        try {
            Map map = this.activity.requestManager.parseMap(response);
            int statusCode = Integer.parseInt(new StringBuilder(String.valueOf(map.get("returnCode"))).toString());
            if (EReturnCode._1.getReturnCode() == statusCode) {
                Message msg = this.activity.handler.obtainMessage();
                msg.what = 2;
                msg.obj = this.newPhoneNum;
                this.activity.handler.sendMessage(msg);
            } else {
                this.activity.postMessage(map.get("returnMsg") == null ? this.activity.getResources().getString(R.string.try_later)
                        : map.get("returnMsg").toString());
            }
        } catch (Exception e) {
            Log.e("===", "修改手机号码请求失败： " + e.getMessage());
            this.activity.postMessage(this.activity.getResources().getString(R.string.try_later));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "修改手机号码请求失败： " + e.getMessage());
        this.activity.postMessage(this.activity.getResources().getString(R.string.try_later));
    }
}
