/*
 * Click handler for the reissue-driving-licence entry in the business popup. It closes the popup,
 * shows the help button, logs a user action, then starts the shared intent with the same extras as
 * TrafficBusinessHandler code 17.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class JszClickListener implements View.OnClickListener {
	final TrafficBusinessClickListener parent;
	
	JszClickListener(TrafficBusinessClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.popupWindow.dismiss();
		
		parent.activity.helpButton.setVisibility(View.VISIBLE);
		parent.activity.userActionLogger.postUserAction(EUserAction._98116028.getNumber());
		parent.activity.intent.putExtra("motorVehicleNetDoType", "JSZActivity");
		   parent.activity.intent.putExtra("tv_title", "补领机动车驾驶证");
		  parent.activity. startActivity(parent.activity.intent);
	}

}
