/*
 * Routes row taps on ActivityChangeJDCSYRLXFSSubmitInfo: only row 3 reacts, by opening the area
 * picker anchored to the tapped view.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.adapter.RowClickCallback;

class ChangeJdcItemActionListener implements RowClickCallback{

	private final ActivityChangeJDCSYRLXFSSubmitInfo activity;

	ChangeJdcItemActionListener(ActivityChangeJDCSYRLXFSSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onRowClick(View view, int position) {
		Log.i("", "");
		switch (position) {
		case 3:
			// Any exception from opening the picker is caught and dropped, so the tap then has no
			// visible effect.
			try {
				activity.showAreaPicker(view);				
			} catch (Exception e) {
				
			}
			break;
		default:
			break;
		}
		
	}
}
