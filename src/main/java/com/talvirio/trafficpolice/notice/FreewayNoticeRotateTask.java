/*
 * NoticeFreewayViewHandler runs this timer task every 5 s. It posts message 4 with the notice at
 * tabIndex and resets tabIndex to 0 once it passes the last index; the handler increments tabIndex
 * after starting the animation.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

/**
 * 在线程中启用
 */
class FreewayNoticeRotateTask extends TimerTask {
    final NoticeFreewayViewHandler handler;

    FreewayNoticeRotateTask(NoticeFreewayViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Message showMsg = handler.freewayView.handler.obtainMessage();
        showMsg.what = 4;

        if (handler.freewayView.tabIndex > handler.freewayView.noticeList.size() - 1) {
            handler.freewayView.tabIndex = 0;
        }

        showMsg.obj = handler.freewayView.noticeList.get(handler.freewayView.tabIndex);
        handler.freewayView.handler.sendMessage(showMsg);
    }
}
