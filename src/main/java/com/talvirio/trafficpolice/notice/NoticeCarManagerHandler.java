/*
 * Applies the car-manager view's messages on the handler's thread and drives its notice ticker. A
 * page (3) is appended to the shared notices, the list is refreshed, a cancel receiver is
 * registered and a repeating scroll task is started; each tick (4) slides in the next notice. A
 * failure (5) shows an error text and schedules a reload, 6 ends loading, and 7 shows a loading
 * text while the refresh task reloads.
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

class NoticeCarManagerHandler extends Handler {

	final NoticeCarManagerView carManagerView;

	NoticeCarManagerHandler(NoticeCarManagerView carManagerView) {
		super();

		this.carManagerView = carManagerView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			this.carManagerView.hintText.setVisibility(View.GONE);
			this.carManagerView.progressBar.setVisibility(View.GONE);
			// Pages are appended and never replaced, so notices grows with each page received.
			ArrayList<NoticeInfo> noticeList = (ArrayList<NoticeInfo>) msg.getData().getSerializable("notice_list");
			if (this.carManagerView.notices == null) {
				this.carManagerView.notices = new ArrayList<NoticeInfo>();
			}
			for (NoticeInfo info : noticeList) {
				this.carManagerView.notices.add(info);
			}
			// Registered on the first page that arrives, or on the next after a cancel released it. A
			// registration exception is printed, and the list update still goes on.
			if (this.carManagerView.cancelReceiver == null) {
				try {
					this.carManagerView.cancelReceiver = new NoticeCarManagerCancelReceiver(this.carManagerView);
					IntentFilter itf = new IntentFilter();
					itf.addAction("com.talvirio.cancelTimer");
					this.carManagerView.context.registerReceiver(this.carManagerView.cancelReceiver, itf);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (this.carManagerView.adapter == null) {
				this.carManagerView.adapter = new NoticeListViewAdapter(this.carManagerView.context, 1,
						this.carManagerView.notices);
				this.carManagerView.listView.setAdapter(this.carManagerView.adapter);
			}
			this.carManagerView.adapter.notifyDataSetChanged();
			if (this.carManagerView.refreshTimer == null) {
				this.carManagerView.refreshTimer = new Timer();
			}
			// pendingTask stops later pages from starting a second ticker; the ticker first fires
			// after 1 s, then every 5 s.
			if (this.carManagerView.pendingTask == null) {
				this.carManagerView.pendingTask = new NoticeCarManagerScrollTask(this);
				this.carManagerView.refreshTimer.schedule(this.carManagerView.pendingTask, 1000, 5000);
			}
			// A page that arrives cancels the timer of a reload scheduled by message 5.
			if (this.carManagerView.idleTimer != null) {
				this.carManagerView.idleTimer.cancel();
			}
			break;
		case 4:
			// show the next notice in the ticker
			NoticeInfo current = (NoticeInfo) msg.obj;
			NoticeCarManagerView.loadingText.startAnimation(carManagerView.slideInAnimation);
			this.carManagerView.keyword = current.getContent();
			// count is advanced here and wrapped back to 0 by the scroll task, so with 3 notices
			// the ticker shows indexes 0, 1, 2, 0.
			this.carManagerView.count++;
			break;
		case 5:
			this.carManagerView.progressBar.setVisibility(View.GONE);
			NoticeCarManagerView.loadingText.setText("加载失败");
			this.carManagerView.hintText.setVisibility(View.VISIBLE);
			try {
				// refreshTask runs once, 30 s later, in place of any retry still pending.
				this.carManagerView.idleTimer = NoticeRetry.schedule(this.carManagerView.idleTimer, this.carManagerView.refreshTask);
			} catch (Exception e) {
				Log.e("NoticeCarManagerView", "notice load notice error: " + e.getMessage());
				try {
					// If scheduling fails, this case waits 30 s on the handler's own thread and
					// then posts 5 again, so it runs once more and retries the scheduling.
					Thread.sleep(30000L);
				} catch (InterruptedException ie) {
					Log.e("NoticeCarManagerView", "notice load notice error: " + ie.getMessage());
				}
				Message errorMessage = this.carManagerView.handler.obtainMessage();
				errorMessage.what = 5;
				this.carManagerView.handler.sendMessage(errorMessage);
			}
			break;
		case 6:
			// The ticker text is blanked only when nothing was ever loaded; otherwise the loaded
			// notices keep cycling.
			if (this.carManagerView.notices == null || this.carManagerView.notices.size() == 0) {
				NoticeCarManagerView.loadingText.setText("");
			}
			this.carManagerView.progressBar.setVisibility(View.GONE);
			break;
		case 7:
			NoticeCarManagerView.loadingText.setText("加载中...");
			break;
		}
	}

}
