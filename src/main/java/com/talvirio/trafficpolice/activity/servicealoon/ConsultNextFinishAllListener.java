/*
 * Click listener that finishes every activity registered in the static
 * ImmigrationConsultActivity.activities list, so one tap closes the whole stack of consult
 * screens.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.view.View;

class ConsultNextFinishAllListener implements View.OnClickListener {
	final ImmigrationConsultNextActivity activity;

	ConsultNextFinishAllListener(ImmigrationConsultNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (Activity activity : ImmigrationConsultActivity.activities) {
			activity.finish();
		}
	}

}
