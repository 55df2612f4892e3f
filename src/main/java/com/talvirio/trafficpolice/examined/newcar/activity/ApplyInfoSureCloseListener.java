/*
 * Close button handler for the confirmation activity; like the back handler, it only calls finish.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ApplyInfoSureCloseListener implements View.OnClickListener {
	ApplyInfoSureCloseListener(ApplyInfoSureActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final ApplyInfoSureActivity activity;
}
