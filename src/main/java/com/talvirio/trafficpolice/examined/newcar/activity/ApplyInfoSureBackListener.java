/*
 * Back button handler that finishes the confirmation activity, returning the user to the screen
 * beneath it.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ApplyInfoSureBackListener implements View.OnClickListener {
	ApplyInfoSureBackListener(ApplyInfoSureActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final ApplyInfoSureActivity activity;
}
