/*
 * Switches the order form between the car type container and the detail container as the radio
 * selection changes.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;

class OrderTypeCheckListener implements
		android.widget.RadioGroup.OnCheckedChangeListener {
	final TrafficViolationOrderActivity activity;

	OrderTypeCheckListener(TrafficViolationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's current selection, so radiobutton1 shows the car type part and
		// anything else, including a cleared group (-1), shows the details.
		if (group.getCheckedRadioButtonId() == R.id.radiobutton1) {
			activity.carTypeContainer.setVisibility(LinearLayout.VISIBLE);
			activity.detailContainer.setVisibility(LinearLayout.GONE);
		} else {
			activity.carTypeContainer.setVisibility(LinearLayout.GONE);
			activity.detailContainer.setVisibility(LinearLayout.VISIBLE);
		}
	}
}
