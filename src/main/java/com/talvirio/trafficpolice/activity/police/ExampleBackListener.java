/*
 * Click handler that finishes PoliceExampleActivity, returning to the previous screen.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

class ExampleBackListener implements View.OnClickListener {

	final PoliceExampleActivity activity;

	ExampleBackListener(PoliceExampleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
