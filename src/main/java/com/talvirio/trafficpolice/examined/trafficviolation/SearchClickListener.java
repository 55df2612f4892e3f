/*
 * Click listener that hands the tap to the activity's submitSelectedTransgress, which does all of
 * the submit work.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	SearchClickListener(TrafficSpotTransgressInfoSelect activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.submitSelectedTransgress();
	}
	
	final TrafficSpotTransgressInfoSelect activity;
}
