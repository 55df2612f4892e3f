/*
 * Click handler that only dismisses ActivityFillOrInSubmitInfo's popup; unlike
 * SubmitOptionClickListener, it leaves the popupWindow field set.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.view.View;

class SubmitDismissClickListener implements View.OnClickListener {
	final ActivityFillOrInSubmitInfo submitInfo;
	
	SubmitDismissClickListener(ActivityFillOrInSubmitInfo submitInfo){
		this.submitInfo = submitInfo;
	}
	
	@Override
	public void onClick(View v) {
		submitInfo.popupWindow.dismiss();
	}
}
