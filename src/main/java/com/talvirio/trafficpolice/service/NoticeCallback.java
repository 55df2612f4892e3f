/*
 * Handles the reply to the notice request: the string is parsed by the service's shared ApiClient,
 * and when returnCode reads "1" the body becomes a NoticeVO list that NotificationService posts.
 */
package com.talvirio.trafficpolice.service;

import com.talvirio.trafficpolice.model.NoticeVO;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

class NoticeCallback extends ResponseCallback {
    final NotificationService notificationService;

    NoticeCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onSuccess(Object source, String str) {
        Map<String, Object> map;
        // A reply that cannot be parsed is printed and dropped.
        try {
            map = notificationService.apiClient.parseResponse(str);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Because of toString, either a String "1" or a numeric 1 matches here.
        if ("1".equals(map.get("returnCode").toString())) {
            final List<NoticeVO> array = NoticeVO.parseList(map.get("body"));
            notificationService.showNotices(array);
        }
    }

    @Override
    public void onError(Object source, Exception ex) {
        ex.printStackTrace();
    }
}
