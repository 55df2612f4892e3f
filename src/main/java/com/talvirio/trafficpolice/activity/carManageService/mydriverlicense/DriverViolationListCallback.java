/*
 * Parses the reply to the driver's violation-list request. When returnCode is the success code and
 * a body is present, it posts the parsed PersonalIllegalModel list to the license screen's handler
 * as code 2. Every other case, parse error or request error is only logged, so no violation row
 * appears.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverViolationListCallback extends ResponseCallback {
    final ActivityDriverLicenseInfo activity;

    DriverViolationListCallback(ActivityDriverLicenseInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "findDriverViolationList response: " + response);
        try {
            // The message is obtained before parsing, but on any non-success path it is never
            // sent.
            Message msg = this.activity.handler.obtainMessage();
            Map map = this.activity.requestManager.parseMap(response);
            int statusCode = Integer.parseInt(new StringBuilder(String.valueOf(map.get("returnCode"))).toString());
            if ((EReturnCode._1.getReturnCode() == statusCode) && (map.get("body") != null)) {
                msg.what = 2;
                msg.obj = PersonalIllegalModel.parseObjectList(map.get("body"));
                this.activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.e("===", "加载我的驾驶证失败： " + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "加载我的驾驶证： " + e.getMessage());
    }
}
