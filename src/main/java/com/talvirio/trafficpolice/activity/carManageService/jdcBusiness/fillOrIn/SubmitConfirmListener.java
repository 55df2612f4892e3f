/*
 * Exit confirmation for ActivityFillOrInSubmitInfo: choosing position 1 calls its finishBusiness,
 * and any other position does nothing at all.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class SubmitConfirmListener implements OnChoiceListener {	
	final ActivityFillOrInSubmitInfo submitInfo;
	
	SubmitConfirmListener(ActivityFillOrInSubmitInfo submitInfo){
		this.submitInfo = submitInfo;
	}
	
	@Override
	public void onChoice(int position) {
		if (position == 1) {
			submitInfo.finishBusiness();
		}
	}
}
