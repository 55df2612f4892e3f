/*
 * NoticeCityViewHandler schedules this timer task at 1 s and then every 5 s. Each run posts
 * message 4 with the notice at cityView.count and wraps count to 0 once it passes the end; the
 * handler then advances count.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

class CityNoticeRotateTask extends TimerTask {
    final NoticeCityViewHandler handler;

    CityNoticeRotateTask(NoticeCityViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Message showMsg = handler.cityView.handler.obtainMessage();
        showMsg.what = 4;
        if (handler.cityView.count > handler.cityView.notices.size() - 1) {
            handler.cityView.count = 0;
        }
        showMsg.obj = handler.cityView.notices.get(handler.cityView.count);
        handler.cityView.handler.sendMessage(showMsg);
    }
}
