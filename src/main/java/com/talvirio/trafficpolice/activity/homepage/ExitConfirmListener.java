/*
 * Confirms leaving: clears the stored user info, dismisses the dialog, and finishes
 * CustomPushActivity with result code 20 for the caller.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.session.UserInfoStore;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final CustomPushActivity activity;
	ExitConfirmListener(CustomPushActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfoStore.clearUserInfo(this.activity.context);
		dialog.dismiss();
		this.activity.setResult(20);
		this.activity.finish();
	}

}
