/*
 * Passes each push model held by CustomPushActivity to updatePushStatus, then closes the popup
 * window.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.View;

import com.talvirio.trafficpolice.model.CustomPushModel;

class PushConfirmListener implements View.OnClickListener{
	final CustomPushActivity activity;
	PushConfirmListener(CustomPushActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {


		for(CustomPushModel item:this.activity.pushModels){
			this.activity.updatePushStatus(item);
		}
		this.activity.popupWindow.dismiss();
	
	}
}
