/*
 * Closes the activity's popup window without changing any push settings.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.View;

class PushCancelListener implements View.OnClickListener{
	final CustomPushActivity activity;
	PushCancelListener(CustomPushActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		this.activity.popupWindow.dismiss();
	
	}
}
