/*
 * Click handler that first reports a user action to ActionReporter, then opens PermitActivity
 * through launchActivity.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class PermitOpenListener implements View.OnClickListener {

	final PoliceBizListActivity activity;

	PermitOpenListener(PoliceBizListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActionReporter.getInstance(activity).postUserAction(
				EUserAction._98241000.getNumber());

		activity.launchActivity(PermitActivity.class);
	}

}
