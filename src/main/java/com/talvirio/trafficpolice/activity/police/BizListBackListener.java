/*
 * Click handler that finishes PoliceBizListActivity, returning to the previous screen.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

class BizListBackListener implements View.OnClickListener {

	final PoliceBizListActivity activity;

	BizListBackListener(PoliceBizListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
