/*
 * Dialog button handler that calls removeFromFavorites on the road picture activity for whichever
 * button it is attached to; the which argument is ignored.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.DialogInterface;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(DialogInterface dialog, int which) {
		activity.removeFromFavorites();
	}

	public ConfirmDialogClickListener(ShowRoadInfoPicActivity activity) {
		super();
		this.activity = activity;
	}
}
