/*
 * Shared click handler for RoadEventListAdapter rows. It reads the row index from the view's
 * Integer tag and forwards it to the adapter's callback for event_share views.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

import com.talvirio.trafficpolice.R;

class EventClickListener implements android.view.View.OnClickListener {

	final RoadEventListAdapter adapter;

	EventClickListener(RoadEventListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		int i = ((Integer) v.getTag()).intValue();
		switch(v.getId()){
		case R.id.event_share:
			adapter.callback.onClick(i);
			break;
		}
	}
}
