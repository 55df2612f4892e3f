/*
 * Closes the activity's message dialog, brings up the car management main screen and finishes the
 * current activity. The dialog is dismissed before the activity finishes so it is not left
 * attached to a closing window.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;

class CancelSubscribeHomeListener implements View.OnClickListener {
	CancelSubscribeHomeListener(CancelSubscribeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
		
		Intent intent =new Intent(activity,CarManageServerMainActivity2.class);
		// REORDER_TO_FRONT reuses a running main screen. finish() keeps Back from returning here.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.finish();
	}
	
	final CancelSubscribeActivity activity;
}
