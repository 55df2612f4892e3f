/*
 * Dialog button listener that calls submitApplication on the activity for any button pressed,
 * because the which argument is ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

public class AdministrationApplyConfirmDialogListener  implements DialogInterface.OnClickListener {

	final AdministrationApplyActivity activity;

	public AdministrationApplyConfirmDialogListener(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitApplication();
	}

}
