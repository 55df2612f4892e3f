/*
 * Handles the confirm tap on the car-change confirmation dialog by dismissing the activity's
 * verifyDialog, finishing the activity, then returning to CarManageServerMainActivity2.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;

class CarChangeAffirmDialogListener implements View.OnClickListener {
	final CarChangeAffirmActivity activity;

	CarChangeAffirmDialogListener(CarChangeAffirmActivity carChangeAffirmActivity) {
		activity = carChangeAffirmActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.verifyDialog.dismiss();
		activity.finish();
		Intent i  = new Intent(activity, CarManageServerMainActivity2.class);
		// REORDER_TO_FRONT brings an already running instance forward instead of stacking a new
		// copy.
		i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(i);
	}
}
