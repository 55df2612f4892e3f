/*
 * Close button handler for JiaoPhotoExampleActivity; a tap finishes that example screen and
 * returns to the one below.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class JiaoPhotoExampleCloseListener implements View.OnClickListener {
	JiaoPhotoExampleCloseListener(JiaoPhotoExampleActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final JiaoPhotoExampleActivity activity;
}
