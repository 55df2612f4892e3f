/*
 * Closes the image screen when the view this listener is attached to is clicked.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.view.View;

class ItemImageCloseListener implements View.OnClickListener {
	// 变量声明
	final ActivityTrafficIllegalItemImage activity;

	ItemImageCloseListener(ActivityTrafficIllegalItemImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
