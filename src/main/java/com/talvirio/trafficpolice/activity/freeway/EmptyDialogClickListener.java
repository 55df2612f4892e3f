/*
 * Dialog button handler that does nothing, so the button only closes the dialog. The activity
 * reference is stored but never read.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(DialogInterface dialog, int which) {
	}

	public EmptyDialogClickListener(ShowRoadInfoPicActivity activity) {
		super();
		this.activity = activity;
	}
}
