/*
 * A dialog button handler that only dismisses the dialog, leaving the stored user info and the
 * activity as they were.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnClickListener {
	final PersonalMessagerActivity activity;

	ExitDialogCancelListener(PersonalMessagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
