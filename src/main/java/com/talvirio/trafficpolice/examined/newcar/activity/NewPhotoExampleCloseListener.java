/*
 * Close button handler for NewPhotoExampleActivity; a tap finishes that example screen and returns
 * to the one below.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class NewPhotoExampleCloseListener implements View.OnClickListener {
	NewPhotoExampleCloseListener(NewPhotoExampleActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final NewPhotoExampleActivity activity;
}
