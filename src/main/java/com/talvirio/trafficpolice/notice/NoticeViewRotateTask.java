/*
 * Timer task that posts message 4 with the notice at selectedTab and then advances selectedTab. It
 * posts nothing while noticeList is null or empty.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import java.util.TimerTask;

class NoticeViewRotateTask extends TimerTask {

    final NoticeView noticeView;

    NoticeViewRotateTask(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void run() {
        if (this.noticeView.noticeList == null || this.noticeView.noticeList.size() == 0) {
            return;
        }
        Message showMsg = this.noticeView.handler.obtainMessage();
        showMsg.what = 4;

        // For example, with three notices selectedTab goes 0, 1 and 2, and the value 3 is reset to
        // 0.
        if (this.noticeView.selectedTab > this.noticeView.noticeList.size() - 1) {
            this.noticeView.selectedTab = 0;
        }
        showMsg.obj = this.noticeView.noticeList.get(this.noticeView.selectedTab);
        this.noticeView.selectedTab++;
        this.noticeView.handler.sendMessage(showMsg);
    }
}
