/*
 * Applies city notice events to NoticeCityView. Message 3 appends a page to notices, binds the
 * adapter and starts the 5 s rotation, and 4 slides the next notice into the static loadingText.
 * Message 5 shows the failure and schedules a reload, 6 ends loading, and 7 shows the loading
 * text. CityNoticeResponseCallback posts 3, 5 and 6, while CityNoticeRotateTask posts 4. The task
 * and case 4 share count: the task wraps it and case 4 advances it.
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

class NoticeCityViewHandler extends Handler {
    final NoticeCityView cityView;

    NoticeCityViewHandler(NoticeCityView cityView) {
        this.cityView = cityView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        case 3:
            cityView.hintText.setVisibility(View.GONE);
            cityView.progressBar.setVisibility(View.GONE);
            ArrayList<NoticeInfo> list = (ArrayList<NoticeInfo>) msg.getData().getSerializable("notice_list");

            if (cityView.notices == null) {
                cityView.notices = new ArrayList<NoticeInfo>();
            }
            // Pages accumulate, so notices grows across loads and the rotation covers every item
            // loaded so far.
            for (NoticeInfo info : list) {
                cityView.notices.add(info);
            }

            // The null check keeps later pages from registering the receiver a second time, until a
            // cancel releases it.
            if (cityView.cancelReceiver == null) {
                cityView.cancelReceiver = new NoticeCityCancelReceiver(cityView);
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.talvirio.city.cancelTimer");
                cityView.context.registerReceiver(cityView.cancelReceiver, filter);
            }

            // The adapter and the list binding are created only once; later pages only refresh
            // them.
            if (cityView.adapter == null) {

                cityView.adapter = new NoticeListViewAdapter(cityView.context,
                        1, cityView.notices);

                cityView.listView.setAdapter(cityView.adapter);
            }
            cityView.adapter.notifyDataSetChanged();

            if (cityView.refreshTimer == null) {
                cityView.refreshTimer = new Timer();
            }
            // pendingTask keeps the rotation from starting twice: only the first page schedules
            // it, 1 s after the load and then every 5 s.
            if (cityView.pendingTask == null) {
                cityView.pendingTask = new CityNoticeRotateTask(this);
                cityView.refreshTimer.schedule(cityView.pendingTask, 1000, 5000);
            }
            // A successful page cancels idleTimer so that a reload scheduled by an earlier failure
            // does not fire.
            if (cityView.idleTimer != null) {
                cityView.idleTimer.cancel();
            }
            break;
        case 4:
            NoticeInfo noticeInfo = (NoticeInfo) msg.obj;
            NoticeCityView.loadingText.startAnimation(cityView.slideInAnimation);
            cityView.keyword = noticeInfo.getContent();
            // count moves on here, after the task has read it, so the next tick shows the
            // following notice.
            cityView.count++;
            break;
        case 5:
            cityView.progressBar.setVisibility(View.GONE);
            NoticeCityView.loadingText.setText("加载失败");
            cityView.hintText.setVisibility(View.VISIBLE);
            try {
                // refreshTask runs once, 30 s later, in place of any retry still pending.
                cityView.idleTimer = NoticeRetry.schedule(cityView.idleTimer, cityView.refreshTask);
            } catch (Exception ex) {
                // If scheduling the reload throws, this blocks the handler's thread for 30 s and
                // then posts 5 again, so the failure path repeats.
                try {
                    Log.e("NoticeCarManagerView", "notice load notice error: " + ex.getMessage());
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    Log.e("NoticeCarManagerView", "notice load notice error: " + e.getMessage());
                } finally {
                    Message errorMsg = cityView.handler.obtainMessage();
                    errorMsg.what = 5;
                    cityView.handler.sendMessage(errorMsg);
                }
            }
            break;

        case 6:
            // The ticker text is cleared only when nothing was ever loaded; otherwise the rotation
            // keeps showing notices.
            if (cityView.notices == null || cityView.notices.size() == 0) {
                NoticeCityView.loadingText.setText("");
            }
            cityView.progressBar.setVisibility(View.GONE);
            break;

        case 7:
            NoticeCityView.loadingText.setText("加载中...");
            break;
        default:
            break;
        }
    }
}
