/*
 * Main-thread handler that applies consult-next results to ImmigrationConsultNextActivity's views.
 * Message 1 shows nextInfo's node name as the title and rebuilds the list adapter from that node's
 * children. Message 2 hides the list after a failed load. Message 3 rebuilds the adapter from the
 * existing items. In each case, a title containing the fixed marker phrase shows contentView in
 * place of the list.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.adapter.ImmigrationConsulNextAdapter;

class ConsultNextHandler extends Handler {
	final ImmigrationConsultNextActivity activity;

	ConsultNextHandler(ImmigrationConsultNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			activity.titleView.setText(activity.nextInfo.getNodeName());
			// The title was set on the line above, so this test sees the new node name rather than
			// the previous one.
			if (activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.contentView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.contentView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			}
			if (activity.items.size() > 0) {
				activity.items.clear();
			}
			// items now refers to nextInfo's child list itself, so the new adapter shows exactly
			// those children.
			activity.items = activity.nextInfo.getChildList();
			activity.adapter = new ImmigrationConsulNextAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);

			break;
		case 2:
			if (activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.contentView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.contentView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.GONE);
			}
			break;
		case 3:
			if (activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.contentView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.contentView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			}
			// Message 3 reuses whatever items already holds, without reading nextInfo.
			activity.adapter = new ImmigrationConsulNextAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
			break;
		}
	}
}
