/*
 * Applies a choice from the car selection dialog to the order form. Code "0" shows only the owner
 * row and sets cmcType to "0". Any other code shows the driver and archive rows and sets cmcType
 * to "1". The type label and the dialog are updated either way.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.graphics.Color;
import android.view.View;

import com.talvirio.trafficpolice.examined.entity.CarInfo;

class ModeSelectListener implements
		com.talvirio.trafficpolice.examined.dialog.CarSelectListener {
	final TrafficViolationOrderActivity activity;

	ModeSelectListener(TrafficViolationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCarSelected(View v, CarInfo car) {
		if (car.getCode().equals("0")) {
			activity.ownerRowLayout.setVisibility(View.VISIBLE);
			activity.driverRowLayout.setVisibility(View.GONE);
			activity.archiveRowLayout.setVisibility(View.GONE);
			activity.cmcType = "0";
		} else {
			activity.ownerRowLayout.setVisibility(View.GONE);
			activity.driverRowLayout.setVisibility(View.VISIBLE);
			activity.archiveRowLayout.setVisibility(View.VISIBLE);
			activity.cmcType = "1";
		}
		activity.typeView.setText(car.getName());
		activity.typeView.setTextColor(Color.parseColor("#2a9cdd"));
		activity.modeDialog.dismiss();
	}

	@Override
	public void onCityPicked(String city) {

	}

}
