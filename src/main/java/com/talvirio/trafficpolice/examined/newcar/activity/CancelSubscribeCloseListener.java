/*
 * Close button handler for CancelSubscribeActivity that only finishes the activity, with no dialog
 * or navigation work.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class CancelSubscribeCloseListener implements View.OnClickListener {
	CancelSubscribeCloseListener(CancelSubscribeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final CancelSubscribeActivity activity;
}
