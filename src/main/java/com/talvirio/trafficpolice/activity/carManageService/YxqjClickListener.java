/*
 * Click handler for the validity-expiry renewal entry in the business popup. It closes the popup,
 * shows help and logs the action, then starts the shared intent with the same extras as
 * TrafficBusinessHandler code 9.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class YxqjClickListener implements View.OnClickListener {
	final TrafficBusinessClickListener parent;
	
	YxqjClickListener(TrafficBusinessClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.popupWindow.dismiss();
		parent.activity.helpButton.setVisibility(View.VISIBLE);
		parent.activity.userActionLogger.postUserAction(EUserAction._98116029.getNumber());
		
		parent.activity.intent.putExtra("motorVehicleNetDoType", "YXQJSZActivity");
		   parent.activity.intent.putExtra("tv_title", "有效期满换证");
		  parent.activity. startActivity(parent.activity.intent);
	}

}
