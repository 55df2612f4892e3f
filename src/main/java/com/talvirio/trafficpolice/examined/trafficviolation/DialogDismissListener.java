/*
 * Click listener that first dismisses the given AlertDialog and then finishes the
 * IllegalRetrievePasswordActivity, so one tap closes both the dialog and the screen.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	DialogDismissListener(IllegalRetrievePasswordActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

	final IllegalRetrievePasswordActivity activity;
	private final AlertDialog dialog;
}
