/*
 * Handles item clicks from a plate list on YXQJSZActivitySubmitInfo. Position 1 opens the
 * activity's helper popup, position 2 starts JSZActivityGetMethod with the current info and
 * method, and any other position is ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.PlateItemClickListener;

class SubmitInfoClickListener implements PlateItemClickListener {
	final YXQJSZActivitySubmitInfo activity;

	SubmitInfoClickListener(YXQJSZActivitySubmitInfo cls) {
		activity = cls;
	}

	@Override
	public void onItemClick(View view, int postion) {
		switch (postion) {
		case 1:
			activity.helper.showPopup(activity);
			break;
		case 2:
			Intent intent = new Intent(activity.getApplicationContext(),
					JSZActivityGetMethod.class);
			intent.putExtra("info", activity.info);
			intent.putExtra("method", activity.method);
			// Uses request code 0 rather than the flow's REQUEST_CODE.
			activity.startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}
}
