/*
 * Click listener for the prompt dialog's confirm button. It cancels the dialog it was given; the
 * handler reference is only stored.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.AlertDialog;
import android.view.View;

class ForgotPasswordDialogListener implements View.OnClickListener {
	final ForgotPasswordHandler handler;
	private final AlertDialog alertDialog;

	ForgotPasswordDialogListener(ForgotPasswordHandler handler,
			AlertDialog alertDialog) {
		this.handler = handler;
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		alertDialog.cancel();
	}
}
