/*
 * Click listener that closes the TrafficSpotTransgressInfoSelect screen it was built with by
 * finishing that activity.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	BackClickListener2(TrafficSpotTransgressInfoSelect activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

	final TrafficSpotTransgressInfoSelect activity;
}
