/*
 * Drives the general notice ticker, which fetches three notice types one after another. Message 8
 * appends each result and requests the next type while pageIndex goes 1, 2, 3; after the third,
 * message 3 schedules refreshTask once and clears any pending retry. Message 4 slides a title in,
 * 5 shows the failure and schedules cancelTask, and 7 shows the loading text.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

class NoticeViewHandler extends Handler {

    final NoticeView noticeView;

    NoticeViewHandler(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 3:
            // 显示首条公告
            Log.d("l", "show notice list: " + this.noticeView.noticeList.toString());
            // refreshTimer is created only once, so later cycles that reach 3 leave the running
            // schedule alone.
            if (this.noticeView.refreshTimer == null) {
                this.noticeView.refreshTimer = new Timer();
                /**
                 * 启用5秒定时器显示后面的消息
                 */
                this.noticeView.refreshTimer.schedule(this.noticeView.refreshTask, 1000, 5000);
            }
            // Reaching 3 means the chain finished, so a retry pending from an earlier failure is
            // cancelled and cleared.
            if (this.noticeView.cancelTimer != null) {
                this.noticeView.cancelTimer.cancel();
                this.noticeView.cancelTimer = null;
            }
            break;
        case 4: // 显示滚动公告
            NoticeInfo noticeInfo = (NoticeInfo) msg.obj;
            this.noticeView.loadingText.startAnimation(this.noticeView.slideInAnimation);
            this.noticeView.keyword = noticeInfo.getTitle();
            break;
        case 5:
            this.noticeView.loadingText.setText("加载失败");
            try {
                // cancelTask runs once, 30 s later, in place of any retry still pending.
                this.noticeView.cancelTimer = NoticeRetry.schedule(this.noticeView.cancelTimer, this.noticeView.cancelTask);
            } catch (Exception ex) {
                Log.e("NoticeView", "notice load notice error: " + ex.getMessage());
                // If scheduling fails, the old timer is dropped and 5 is re-posted after 30 s with
                // sendMessageDelayed, so the wait does not block the handler's thread.
                if (this.noticeView.cancelTimer != null) {
                    this.noticeView.cancelTimer.cancel();
                    this.noticeView.cancelTimer = null;
                }
                Message errorMsg = this.noticeView.handler.obtainMessage();
                errorMsg.what = 5;
                this.noticeView.handler.sendMessageDelayed(errorMsg, 30000);
            }
            break;
        case 7:
            this.noticeView.loadingText.setText("加载中...");
            break;
        case 8:
            List<NoticeInfo> noticies = (ArrayList<NoticeInfo>) msg.getData().getSerializable(
                    "notice_list");
            // A missing or empty list is skipped, so a type that failed still lets the chain move
            // on.
            if (noticies != null && noticies.size() > 0)
                this.noticeView.noticeList.addAll(noticies);

            // For example, after the type-1 result pageIndex is 1, so it becomes 2 and type 2 is
            // requested. Type 3 follows the same way, and at 3 the chain ends by posting 3.
            if (this.noticeView.pageIndex == 1) {
                this.noticeView.pageIndex++;
                this.noticeView.loadNoticesByType(ENoticeType._2.getCode());
            } else if (this.noticeView.pageIndex == 2) {
                this.noticeView.pageIndex++;
                this.noticeView.loadNoticesByType(ENoticeType._3.getCode());
            } else if (this.noticeView.pageIndex == 3) {
                Message message = this.noticeView.handler.obtainMessage();
                message.what = 3;
                this.noticeView.handler.sendMessage(message);
            }
            break;
        default:
            break;
        }
    }
}
