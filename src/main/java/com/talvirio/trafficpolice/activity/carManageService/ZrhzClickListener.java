/*
 * Click handler for the licence transfer-in renewal entry in the business popup. It closes the
 * popup, shows help and logs the action, then starts the shared intent with the same extras as
 * TrafficBusinessHandler code 16.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ZrhzClickListener implements View.OnClickListener {
	final TrafficBusinessClickListener parent;
	
	ZrhzClickListener(TrafficBusinessClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.popupWindow.dismiss();
		parent.activity.helpButton.setVisibility(View.VISIBLE);
		parent.activity.userActionLogger.postUserAction(EUserAction._98116032.getNumber());
		
		parent.activity.intent.putExtra("motorVehicleNetDoType", "ZRHZJSZActivity");
		   parent.activity.intent.putExtra("tv_title", "驾驶证转入换证");
		  parent.activity. startActivity(parent.activity.intent);
	}

}
