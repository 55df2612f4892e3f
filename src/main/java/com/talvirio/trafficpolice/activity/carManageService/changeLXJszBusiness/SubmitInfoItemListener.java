/*
 * Reacts to taps on rows of the submit info form: only position 3, the address row, opens the
 * address popup anchored at the tapped view; the other positions do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.adapter.PlateRowCallback;

/**
 * 申请表监听器
 */
class SubmitInfoItemListener implements PlateRowCallback {
	final ChangeLXJSZActivitySubmitInfo submitInfo;

	SubmitInfoItemListener(ChangeLXJSZActivitySubmitInfo submitInfo) {
		this.submitInfo = submitInfo;
	}

	@Override
	public void onRowClick(View view, int position) {
		Log.i("", "");
		switch (position) {
		case 3:
			// Any exception thrown by showAddressPopup is caught here and not passed on.
			try {
				submitInfo.showAddressPopup(view);
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
	}
}
