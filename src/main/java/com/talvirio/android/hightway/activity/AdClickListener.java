/*
 * Opens the ad screen on click, copying fields of the activity's currentPicture into intent
 * extras; currentPicture must be set before any click, since it is read fresh each time.
 */
package com.talvirio.android.hightway.activity;

import android.content.Intent;
import android.view.View;

class AdClickListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;
	
	AdClickListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ActivityAD.class);
		intent.putExtra("IMAGEURL", activity.currentPicture.getContent());
		intent.putExtra("ADTYPE", activity.currentPicture.getStatus());
		intent.putExtra("DESCRIPTION", activity.currentPicture.getContent());
		activity.startActivity(intent);
	}	
}
