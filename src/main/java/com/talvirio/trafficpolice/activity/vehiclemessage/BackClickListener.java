/*
 * Click handler that finishes the message details activity, returning to whichever screen started
 * it.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final VehicleMessageDetailsActivity activity;

	BackClickListener(final VehicleMessageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
