/*
 * Bridges the page widget's PageChangeCallback to the TabPageListener interface. Each page change
 * is passed, with the new page index, to the listeners held in the activity's refreshListeners
 * collection, in that collection's iteration order.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import com.talvirio.trafficpolice.activity.vehiclemessage.listener.TabPageListener;
import com.talvirio.trafficpolice.widget.PageChangeCallback;

/**
 * Forwards page changes to every registered tab listener.
 */
class VehicleMessageMainPageChangeListener implements PageChangeCallback {
	final VehicleMessageMainActivity activity;

	VehicleMessageMainPageChangeListener(VehicleMessageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChange(int current) {
		for (TabPageListener listener : activity.refreshListeners) {
			listener.onTabChanged(current);
		}
	}
}
