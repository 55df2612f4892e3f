/*
 * Click listener that finishes the given TrafficSpotTransgressInfoSelect, closing the screen it
 * was created for.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	CancelClickListener(TrafficSpotTransgressInfoSelect activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
	
	final TrafficSpotTransgressInfoSelect activity;
}
