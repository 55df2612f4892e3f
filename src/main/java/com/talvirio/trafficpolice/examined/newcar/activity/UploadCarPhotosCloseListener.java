/*
 * Close button handler for UploadCarPhotosActivity; like the back handler, it only calls finish.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class UploadCarPhotosCloseListener implements View.OnClickListener {
	UploadCarPhotosCloseListener(UploadCarPhotosActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final UploadCarPhotosActivity activity;
}
