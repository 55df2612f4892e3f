/*
 * Handles taps in the address list of JSZActivityGetMethod: a tap on row 2, the postal address
 * row, opens ActivityAddressManagement for a result, and every other row does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityAddressManagement;

class AddressItemClickListener implements OnItemClickListener {
	final JSZActivityGetMethod activity;
	
	AddressItemClickListener(JSZActivityGetMethod activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		switch (pos) {
		case 2:
			Intent intent = new Intent(activity.getApplicationContext(), ActivityAddressManagement.class);
			// 4234 must match the request code that JSZActivityGetMethod.onActivityResult checks
			// before it fills rows 2 and 3.
			activity.startActivityForResult(intent, 4234);
			break;
		default:
			break;
		}
	}
	
}
