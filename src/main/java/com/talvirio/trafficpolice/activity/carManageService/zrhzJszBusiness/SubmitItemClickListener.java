/*
 * Routes row taps on the submit form by position. Row 5, the photo row, opens the mediaUtils
 * popup. Row 6, the pickup-method row, starts JSZActivityGetMethod with the current model and
 * method. Rows 0 to 4 are text inputs and ignore taps.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.OnRowClickListener;

/**
 * 
 * 通过信息点击事件
 */
class SubmitItemClickListener implements OnRowClickListener {
	final ZRHZJSZActivitySubmitInfo activity;

	SubmitItemClickListener(ZRHZJSZActivitySubmitInfo activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRowClick(View item, int position) {
		switch (position) {
		case 5:
			activity.mediaUtils.showPopup(activity);
			break;
		case 6:
			Intent intent = new Intent(activity.getApplicationContext(), JSZActivityGetMethod.class);
			intent.putExtra("info", activity.submitModel);
			intent.putExtra("method", activity.method);
			// The reply arrives in the form's onActivityResult with resultCode 20.
			activity.startActivityForResult(intent, 0);
			break;
		}
	}
}
