/*
 * Dialog button listener bound to an AdministrationApplyActivity; its onClick body is empty, so a
 * click leaves the activity unchanged.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

public class AdministrationApplyCancelDialogListener implements DialogInterface.OnClickListener {

	final AdministrationApplyActivity activity;

	public AdministrationApplyCancelDialogListener(AdministrationApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
