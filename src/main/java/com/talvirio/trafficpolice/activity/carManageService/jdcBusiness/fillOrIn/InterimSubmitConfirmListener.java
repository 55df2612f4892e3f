/*
 * Exit confirmation for ActivityInterimPlateSubmitInfo: choosing position 1 calls finishBusiness
 * on that activity, while any other position leaves the form open.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class InterimSubmitConfirmListener implements OnChoiceListener {	
	final ActivityInterimPlateSubmitInfo submitInfo;
	
	InterimSubmitConfirmListener(ActivityInterimPlateSubmitInfo submitInfo){
		this.submitInfo = submitInfo;
	}
	
	@Override
	public void onChoice(int position) {
		if (position == 1) {
			submitInfo.finishBusiness();
		}
	}
}
