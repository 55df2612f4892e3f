/*
 * Moves on to InputApplyInfoActivity only when validateForm passes. It hands over the activity's
 * submit info under the same "submitcarinfo" key used throughout this flow.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

class MessageValidateNextListener implements View.OnClickListener {
	MessageValidateNextListener(MessageValidateActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.validateForm()){
			Intent intent =new Intent(activity,InputApplyInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("submitcarinfo", activity.getSubmitInfo());
			activity.startActivity(intent);
		}
	}
	
	final MessageValidateActivity activity;
}
