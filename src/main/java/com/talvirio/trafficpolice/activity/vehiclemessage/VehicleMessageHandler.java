/*
 * Applies message query results to the unread list activity. Code 3 replaces the activity's
 * messages with the received list and updates the unread tab title with the count. Code 4 only
 * sets the read tab's title count, and code 2 reloads the unread list.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.adapter.AdapterVehicleMessage;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.VehicleMessage;

import java.util.ArrayList;

class VehicleMessageHandler extends Handler {
	final VehicleMessageListActivity activity;

	VehicleMessageHandler(final VehicleMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ArrayList<VehicleMessage> alist;
		Bundle b;
		switch (msg.what) {
		case 2:
			activity.loadMessages(activity.readState);
			break;

		case 3:
			b = msg.getData();
			alist = (ArrayList<VehicleMessage>) b
					.getSerializable("vehiclemessage_list");

			if (activity.messages == null)
				activity.messages = new ArrayList<VehicleMessage>();

			// The list is refilled in place rather than replaced, because the adapter created on
			// the first load holds this same list object.
			activity.messages.clear();

			for (VehicleMessage message : alist) {
				activity.messages.add(message);
			}

			// The adapter is created once; later loads only notify it of the change.
			if (activity.adapter == null) {
				activity.adapter = new AdapterVehicleMessage(activity, 1,
						activity.messages);
				activity.listView.setAdapter(activity.adapter);
			}

			TrafficPoliceApplication.getInstance().getVehicleMessageActivity().getTabHost()
					.getAnimationTabWidget().setTabTitle(1, activity.tabName + "[" + activity.messages.size() + "]");
			activity.adapter.notifyDataSetChanged();
			break;

		case 4:
			b = msg.getData();
			alist = (ArrayList<VehicleMessage>) b
					.getSerializable("vehiclemessage_list");
			// Tab 0 is the read tab. Only its title count is updated here, and the unread list is
			// left unchanged.
			TrafficPoliceApplication.getInstance()
					.getVehicleMessageActivity().getTabHost().getAnimationTabWidget()
					.setTabTitle(0, "已读信息" + "[" + alist.size() + "]");
			break;
		}
	}
}
