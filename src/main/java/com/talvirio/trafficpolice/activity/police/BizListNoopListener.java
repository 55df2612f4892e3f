/*
 * Click handler with an empty body, so a click on the button it is attached to has no effect.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

class BizListNoopListener implements View.OnClickListener {

	final PoliceBizListActivity activity;

	BizListNoopListener(PoliceBizListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
