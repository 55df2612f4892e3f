/*
 * Turns the reply of a phone-binding check into one of three handler codes for the
 * change-bind-phone screen. Code 1 is sent when the parsed returnCode is the string "1". Code 2 is
 * sent for any other code or for a reply that cannot be parsed, and code 3 when the request itself
 * fails.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindPhoneCheckCallback extends ResponseCallback {
    final ActivityCarManagerSettingChangeBindPhoneNum activity;

    BindPhoneCheckCallback(ActivityCarManagerSettingChangeBindPhoneNum activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        try {
            Map map = this.activity.requestManager.parseMap(response);
            if ("1".equals(map.get("returnCode").toString()))
                this.activity.handler.sendEmptyMessage(1);
            else
                this.activity.handler.sendEmptyMessage(2);
        } catch (Exception e) {
            this.activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        this.activity.handler.sendEmptyMessage(3);
    }
}
