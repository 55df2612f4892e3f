/*
 * Timer task that posts message 7 so the freeway view shows its loading text, then calls
 * loadNextPage directly from run to request more notices.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

/**
 * 在线程中启用
 */
class FreewayNoticeRefreshTask extends TimerTask {

    final NoticeFreewayView freewayView;

    FreewayNoticeRefreshTask(NoticeFreewayView freewayView) {
        this.freewayView = freewayView;
    }

    @Override
    public void run() {
        Message message = freewayView.handler.obtainMessage();
        message.what = 7;
        freewayView.handler.sendMessage(message);
        freewayView.loadNextPage();
    }
}
