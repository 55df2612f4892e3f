/*
 * Confirming clears the stored user info, dismisses the dialog, then finishes the activity with
 * result code 20. The caller can use that code to tell this exit from others.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.session.UserInfoStore;

class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
	final PersonalMessagerActivity activity;

	ExitDialogConfirmListener(PersonalMessagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfoStore.clearUserInfo(activity.context);
		dialog.dismiss();
		activity.setResult(20);
		activity.finish();
	}
}
