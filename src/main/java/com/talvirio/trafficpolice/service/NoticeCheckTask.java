/*
 * Runs on the service's Timer thread. When the current hour is 11 or 17, it requests notices for
 * the stored phone number and requests activities, writing calendar, hour and phoneNum into fields
 * of the NotificationService.
 */
package com.talvirio.trafficpolice.service;

import com.talvirio.trafficpolice.session.UserInfoStore;

import java.util.Calendar;
import java.util.TimerTask;

class NoticeCheckTask extends TimerTask {
    final NotificationService notificationService;

    NoticeCheckTask(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void run() {
        notificationService.calendar = Calendar.getInstance();
        notificationService.hour = notificationService.calendar.get(Calendar.HOUR_OF_DAY);
        // 每天11点和17点
        if (notificationService.hour == 11 || notificationService.hour == 17) {
            // 获取电话号码
            notificationService.phoneNum = UserInfoStore.loadUserInfo(
                    notificationService.appContext).getPhoneNum();

            // 获取消息
            if (!"".equals(notificationService.phoneNum)) {
                notificationService.requestNotices(notificationService.phoneNum);
            }

            // 获取活动消息
            notificationService.requestActivities();
        }
    }
}
