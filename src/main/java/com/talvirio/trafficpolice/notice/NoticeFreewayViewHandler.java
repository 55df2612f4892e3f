/*
 * Applies freeway notice events to NoticeFreewayView. Message 3 appends a page to noticeList,
 * binds the adapter, registers the cancel receiver and starts the 5 s rotation. Message 4 slides
 * the next notice in, 5 shows the failure and schedules a reload, 6 ends loading, and 7 shows the
 * loading text. FreewayNoticeResponseCallback posts 3, 5 and 6, FreewayNoticeRotateTask posts 4,
 * and FreewayNoticeRefreshTask posts 7.
 */
package com.talvirio.trafficpolice.notice;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.adapter.NoticeListViewAdapter;
import com.talvirio.trafficpolice.empty.NoticeInfo;

import java.util.ArrayList;
import java.util.Timer;

class NoticeFreewayViewHandler extends Handler {

    final NoticeFreewayView freewayView;

    NoticeFreewayViewHandler(NoticeFreewayView freewayView) {
        this.freewayView = freewayView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        case 3:
            freewayView.progressText.setVisibility(View.GONE);
            freewayView.progressBar.setVisibility(View.GONE);
            ArrayList<NoticeInfo> list = (ArrayList<NoticeInfo>) msg.getData().getSerializable(
                    "notice_list");

            if (freewayView.noticeList == null) {
                freewayView.noticeList = new ArrayList<NoticeInfo>();
            }
            // Items are appended, so noticeList holds every page loaded so far and the rotation
            // cycles through all of them.
            for (NoticeInfo info : list) {
                freewayView.noticeList.add(info);
            }

            if (freewayView.listAdapter == null) {
                freewayView.listAdapter = new NoticeListViewAdapter(freewayView.context,
                        1, freewayView.noticeList);

                freewayView.listView.setAdapter(freewayView.listAdapter);
            }
            freewayView.listAdapter.notifyDataSetChanged();

            // The receiver is registered once. tagName "1" and "2" select different cancel
            // actions, and any other value registers a filter with no action.
            if (freewayView.cancelReceiver == null) {
                freewayView.cancelReceiver = new NoticeFreewayCancelReceiver(freewayView);
                IntentFilter filter = new IntentFilter();
                if (freewayView.tagName.equals("1")) {
                    filter.addAction("com.talvirio.cancelTime.freeway");
                } else if (freewayView.tagName.equals("2")) {
                    filter.addAction("com.talvirio.cancelTime.sw");
                }
                freewayView.context.registerReceiver(freewayView.cancelReceiver, filter);
            }
            // tabIndex is reset only when the timer is first created, so the rotation starts at
            // the first notice and later pages do not restart it.
            if (freewayView.reloadTimer == null) {
                freewayView.tabIndex = 0;
                freewayView.reloadTimer = new Timer();
            }
            // scheduledTask keeps the rotation from starting twice: it begins once after 1 s and
            // then repeats every 5 s.
            if (freewayView.scheduledTask == null) {
                freewayView.scheduledTask = new FreewayNoticeRotateTask(this);
                freewayView.reloadTimer.schedule(freewayView.scheduledTask, 1000, 5000);
            }
            // Success cancels refreshTimer, which case 5 uses to hold the pending reload.
            if (freewayView.refreshTimer != null) {
                freewayView.refreshTimer.cancel();
            }
            break;
        case 4:
            NoticeInfo noticeInfo = (NoticeInfo) msg.obj;
            freewayView.loadingText.startAnimation(freewayView.slideInAnimation);
            freewayView.currentContent = noticeInfo.getContent();
            // tabIndex advances after the task has read it; the task wraps it back to 0.
            freewayView.tabIndex++;
            break;
        case 5:
            freewayView.progressBar.setVisibility(View.GONE);
            freewayView.loadingText.setText("加载失败");
            freewayView.progressText.setVisibility(View.VISIBLE);
            try {
                // refreshTask runs once, 30 s later, in place of any retry still pending.
                freewayView.refreshTimer = NoticeRetry.schedule(freewayView.refreshTimer, freewayView.refreshTask);
            } catch (Exception ex) {
                // If scheduling the reload throws, the handler's thread sleeps 30 s and then posts
                // 5 again, repeating the failure path.
                try {
                    Log.e("NoticeFreewayView", "notice load notice error: " + ex.getMessage());
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    Log.e("NoticeFreewayView", "notice load notice error: " + e.getMessage());
                } finally {
                    Message errorMsg = freewayView.handler.obtainMessage();
                    errorMsg.what = 5;
                    freewayView.handler.sendMessage(errorMsg);
                }
            }
            break;

        case 6:
            // The text is cleared only if no notice was ever loaded, which leaves a running
            // rotation untouched.
            if (freewayView.noticeList == null || freewayView.noticeList.size() == 0) {
                freewayView.loadingText.setText("");
            }
            freewayView.progressBar.setVisibility(View.GONE);
            break;

        case 7:
            freewayView.loadingText.setText("加载中...");
            break;
        default:

            break;
        }
    }
}
