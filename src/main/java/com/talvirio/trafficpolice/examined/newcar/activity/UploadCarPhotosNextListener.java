/*
 * When checkCarInfo passes, opens InputApplyInfoActivity carrying the activity's carInfo under
 * "submitcarinfo", then records user action _98251005. A failed check leaves the user on the photo
 * screen with no navigation or reporting.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class UploadCarPhotosNextListener implements View.OnClickListener {
	UploadCarPhotosNextListener(UploadCarPhotosActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.checkCarInfo()){
			Intent intent =new Intent(activity,InputApplyInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("submitcarinfo", activity.carInfo);
			activity.startActivity(intent);
			ActionReporter.getInstance(activity).postUserAction(EUserAction._98251005.getNumber());
		}
	}
	
	final UploadCarPhotosActivity activity;
}
