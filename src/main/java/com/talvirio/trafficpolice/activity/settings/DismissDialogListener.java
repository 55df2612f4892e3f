/*
 * Dialog button handler that only dismisses its dialog. SettingsHandler passes it to the update
 * dialog.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final SettingsHandler handler;

	DismissDialogListener(final SettingsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
