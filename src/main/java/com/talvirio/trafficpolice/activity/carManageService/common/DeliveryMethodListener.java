/*
 * Keeps JSZActivityGetMethod in step with its method radio group: mail sets deliveryMethod to 1
 * and shows the address list, pickup sets 0 and shows the pickup panel, and each hides the other
 * view.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.view.View;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;

class DeliveryMethodListener implements RadioGroup.OnCheckedChangeListener {
	final JSZActivityGetMethod activity;
	
	DeliveryMethodListener(JSZActivityGetMethod activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {
		case R.id.method_mail:
			// SubmitClickListener switches on this value to decide which result it builds.
			activity.deliveryMethod = 1;
			activity.addressList.setVisibility(View.VISIBLE);
			activity.pickupLayout.setVisibility(View.GONE);
			break;

		case R.id.method_pickup:
			activity.deliveryMethod = 0;
			activity.pickupLayout.setVisibility(View.VISIBLE);
			activity.addressList.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	
}
