/*
 * Dialog button listener that only dismisses the dialog; the stored activity is not used when
 * clicked.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final CustomPushActivity activity;
	DismissDialogListener (CustomPushActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
