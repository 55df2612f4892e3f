/*
 * Dialog button handler that only dismisses the dialog it is attached to. The settings screen uses
 * it as the cancel action of the logout confirmation.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;

	CancelDialogListener(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {
		dialog.dismiss();
	}
}
