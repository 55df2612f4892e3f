/*
 * Opens HallStyleApplyActivity on a click and passes the dynamic activity's businessType as the
 * "businessType" extra.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;

class AdministrationDynamicClickListener implements View.OnClickListener {
	final AdministrationDynamicActivity dynamicActivity;

	AdministrationDynamicClickListener(AdministrationDynamicActivity activity) {
		dynamicActivity = activity;
	}

	@Override
	public void onClick(View v) {
			// The clicked view is not examined, so every view sharing this listener starts the
			// same screen.
			Intent slaon = new Intent(dynamicActivity,HallStyleApplyActivity.class);
			slaon.putExtra("businessType",dynamicActivity.businessType);
			dynamicActivity.startActivity(slaon);
		
		
	}
	

    

}
