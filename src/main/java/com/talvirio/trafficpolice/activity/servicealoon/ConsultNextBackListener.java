/*
 * Click listener that finishes only the ImmigrationConsultNextActivity it was built with,
 * uncovering the screen beneath it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;

class ConsultNextBackListener implements View.OnClickListener {
	final ImmigrationConsultNextActivity activity;

	ConsultNextBackListener(ImmigrationConsultNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
