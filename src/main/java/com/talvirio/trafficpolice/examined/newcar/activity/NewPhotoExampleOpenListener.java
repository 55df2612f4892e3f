/*
 * Opens NewPhotoExampleActivity from the photo upload screen, then records user action _98251006
 * through ActionReporter. CLEAR_TOP closes any screens stacked above an existing instance of that
 * activity.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class NewPhotoExampleOpenListener implements View.OnClickListener {
	NewPhotoExampleOpenListener(UploadCarPhotosActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,NewPhotoExampleActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		ActionReporter.getInstance(activity).postUserAction(EUserAction._98251006.getNumber());
	}
	
	final UploadCarPhotosActivity activity;
}
