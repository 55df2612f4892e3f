/*
 * Close button handler for ApplyOfficeMapActivity; a tap finishes that activity and pops it from
 * the stack.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ApplyOfficeMapCloseListener implements View.OnClickListener {
	ApplyOfficeMapCloseListener(ApplyOfficeMapActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final ApplyOfficeMapActivity activity;
}
