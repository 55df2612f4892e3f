/*
 * Reacts to the brigade screen's messages. What 1 replaces the activity's brigade list and, if it
 * is non-empty, builds a brigade number string and requests that date's brigade orders. What 2
 * shows a fixed message. What 3 stores the orders and binds or refreshes the list adapter, which
 * is built from both the brigade and the order lists.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talvirio.trafficpolice.examined.adapter.TrafficViolationOrderBrigadeAdapter;
import com.talvirio.trafficpolice.model.TrafficViolationBrigade;
import com.talvirio.trafficpolice.model.TrafficViolationBrigadeOrder;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;

import java.util.ArrayList;

class BrigadeListHandler extends Handler {
	final TrafficViolationOrderBrigadeActivity activity;

	BrigadeListHandler(TrafficViolationOrderBrigadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			activity.brigades.clear();
			activity.brigades = (ArrayList<TrafficViolationBrigade>) message
					.getData().getSerializable("brigade_list");

			if (activity.brigades != null && activity.brigades.size() > 0) {
				TrafficViolationOrder order = (TrafficViolationOrder) activity
						.getIntent().getSerializableExtra("trafficViolationOrder");
				
				StringBuilder sb = new StringBuilder();
				// If the order already names a brigade, only the first brigade with that name
				// contributes its number, and no match sends an empty string. Otherwise all
				// numbers are joined, so numbers 11, 12 and 13 give "11,12,13".
				if (!TextUtils.isEmpty(order.getBrigade())){
					for (int i = 0; i < activity.brigades.size(); i++) {
						if(activity.brigades.get(i).getName().equals(order.getBrigade())){
							sb.append(activity.brigades.get(i).getBrigade_no());
							break;
						}
					}
				} else {
					for (int i = 0; i < activity.brigades.size(); i++) {
						sb.append(activity.brigades.get(i).getBrigade_no());
						// Skipped after the last entry.
						if (activity.brigades.size() != (i + 1))
							sb.append(",");
					}
				}

				activity.requestBrigadeOrder(activity.date, sb.toString());
			}

			break;
		case 2:
			activity.showMessage("没有预约大队信息！");
			break;
		case 3:
			activity.brigadeOrders = (ArrayList<TrafficViolationBrigadeOrder>) message
					.getData().getSerializable("brigadeorder_list");
			// The adapter is built only on the first what 3; later ones only notify it.
			if (activity.brigadeAdapter == null) {
				activity.brigadeAdapter = new TrafficViolationOrderBrigadeAdapter(activity,
						activity.brigades, activity.brigadeOrders);
				activity.brigadeListView.setAdapter(activity.brigadeAdapter);
			}
			activity.brigadeAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(message);
	}
}
