/*
 * Close button handler for MessageValidateActivity; it finishes the activity without validating or
 * passing any data back.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class MessageValidateCloseListener implements View.OnClickListener {
	MessageValidateCloseListener(MessageValidateActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final MessageValidateActivity activity;
}
