/*
 * Applies results that the read-message callbacks post to VehicleMessageReadedListActivity. Code 2
 * reloads the list using the activity's current readState. Code 3 copies the delivered list into
 * activity.messages, creates and attaches the adapter on first use, updates the first tab's title
 * with the count, and refreshes the list view. No other code has a case here.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.adapter.AdapterVehicleMessage;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.VehicleMessage;

import java.util.ArrayList;

class VehicleMessageReadedHandler extends Handler {
	final VehicleMessageReadedListActivity activity;

	VehicleMessageReadedHandler(VehicleMessageReadedListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		Log.d("vehicleMessageReaded", "handler threadid:" + Thread.currentThread().getId());
		switch (what) {
		case 2:
			activity.loadMessages(activity.readState);
			break;
		case 3:
			Bundle data = msg.getData();
			ArrayList list = (ArrayList) data.getSerializable("vehiclemessage_list");
			if (activity.messages == null) {
				activity.messages = new ArrayList();
			}
			// The items are copied into the existing list rather than assigned, because the
			// adapter keeps a reference to this same list object and would otherwise keep showing
			// the old data.
			activity.messages.clear();
			for (VehicleMessage temp : (ArrayList<VehicleMessage>) list) {
				activity.messages.add(temp);
			}
			if (activity.adapter == null) {
				activity.adapter = new AdapterVehicleMessage(activity, 1,
						activity.messages);
				activity.listView.setAdapter(activity.adapter);
			}
			// For example, a tabName of "Read" with 4 messages sets tab 0's title to "Read[4]".
			TrafficPoliceApplication.getInstance()
					.getVehicleMessageActivity().getTabHost()
					.getAnimationTabWidget()
					.setTabTitle(0, activity.tabName + "[" + activity.messages.size() + "]");

			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
