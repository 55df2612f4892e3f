/*
 * Dialog button listener that closes whichever dialog was clicked, ignoring which button it was.
 */
package com.talvirio.trafficpolice.utils;

import android.content.DialogInterface;

/** Closes the dialog. */
class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
