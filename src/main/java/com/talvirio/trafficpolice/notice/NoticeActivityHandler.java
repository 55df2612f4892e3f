/*
 * Applies the notice callback's messages to the activity's views on the handler's thread. Message
 * 3 appends a page to the activity's notices and refreshes the list, 5 shows the failure hint, and
 * 6 only hides the progress bar.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.adapter.NoticeListViewAdapter;
import com.talvirio.trafficpolice.empty.NoticeInfo;

import java.util.ArrayList;

class NoticeActivityHandler extends Handler {

	final NoticeActivity activity;

	NoticeActivityHandler(NoticeActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			this.activity.hintText.setVisibility(View.GONE);
			this.activity.progressBar.setVisibility(View.GONE);
			ArrayList<NoticeInfo> noticeList = (ArrayList<NoticeInfo>) msg.getData().getSerializable("notice_list");
			// A short page is taken as the last one: a page of 12 items, fewer than 15, turns
			// loading off.
			if (noticeList.size() < 15) {
				this.activity.canLoadMore = false;
			}
			if (this.activity.notices == null) {
				this.activity.notices = new ArrayList<NoticeInfo>();
			}
			for (NoticeInfo info : noticeList) {
				this.activity.notices.add(info);
			}
			// The adapter wraps the notices list itself, so later pages only need the notify call
			// below.
			if (this.activity.adapter == null) {
				this.activity.adapter = new NoticeListViewAdapter(this.activity.context, 1, this.activity.notices);
				this.activity.listView.setAdapter(this.activity.adapter);
			}
			this.activity.adapter.notifyDataSetChanged();
			break;
		case 5:
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.hintText.setVisibility(View.VISIBLE);
			break;
		case 6:
			this.activity.progressBar.setVisibility(View.GONE);
			break;
		}
	}

}
