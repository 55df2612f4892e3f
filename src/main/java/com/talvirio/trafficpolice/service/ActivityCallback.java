/*
 * Handles the reply to the activity request: the raw string is logged and parsed through the
 * service's shared ApiClient, and a non-null body under returnCode "1" becomes HuoDongInfoModel
 * items handed to NotificationService to notify.
 */
package com.talvirio.trafficpolice.service;

import android.util.Log;

import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

class ActivityCallback extends ResponseCallback {
    final NotificationService notificationService;

    ActivityCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onSuccess(Object source, String str) {
        Log.e("===", "活动推送: " + str);
        Map<String, Object> map;
        // A reply that fails to parse is only printed, and no notification is shown.
        try {
            map = notificationService.apiClient.parseResponse(str);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Matches only when the stored returnCode is the String "1"; a numeric 1 would not pass
        // this check.
        if ("1".equals(map.get("returnCode"))) {
            Object body = map.get("body");
            boolean flag = (body == null);
            if (!flag) {
                List<HuoDongInfoModel> list = HuoDongInfoModel.parseList(body);
                notificationService.showActivityNotifications(list);
            }
        }
    }

    @Override
    public void onError(Object source, Exception ex) {
        ex.printStackTrace();
    }
}
