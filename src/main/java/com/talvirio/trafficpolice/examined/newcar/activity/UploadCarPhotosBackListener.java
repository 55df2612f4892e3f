/*
 * Back button handler for UploadCarPhotosActivity that finishes the activity and returns to the
 * previous screen.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class UploadCarPhotosBackListener implements View.OnClickListener {
	UploadCarPhotosBackListener(UploadCarPhotosActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final UploadCarPhotosActivity activity;
}
