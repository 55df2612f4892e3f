/*
 * Confirmation callback for ActivityInterimPlateCheckData: choosing position 1 calls its
 * finishBusiness, and every other position is ignored without effect.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class InterimCheckConfirmListener implements OnChoiceListener {	
	final ActivityInterimPlateCheckData checkData;
	
	InterimCheckConfirmListener(ActivityInterimPlateCheckData checkData){
		this.checkData = checkData;
	}
	
	@Override
	public void onChoice(int position) {
		if (position == 1) {
			checkData.finishBusiness();
		}
	}
}
