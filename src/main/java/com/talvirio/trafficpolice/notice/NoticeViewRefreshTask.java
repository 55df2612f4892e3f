/*
 * Timer task that starts a reload cycle: it posts 7 for the loading text, resets pageIndex to 1
 * and requests type ENoticeType._1, after which NoticeViewHandler chains types 2 and 3.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.ENoticeType;

import java.util.TimerTask;

class NoticeViewRefreshTask extends TimerTask {

    final NoticeView noticeView;

    NoticeViewRefreshTask(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void run() {
        Message message = this.noticeView.handler.obtainMessage();
        message.what = 7;
        this.noticeView.handler.sendMessage(message);
        this.noticeView.pageIndex = 1;
        this.noticeView.loadNoticesByType(ENoticeType._1.getCode());
    }
}
