package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. No state on the activity changes.
 */
class DialogDismissListener2 implements DialogInterface.OnClickListener {
	final PersonalMessagerActivity activity;

	DialogDismissListener2(PersonalMessagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
