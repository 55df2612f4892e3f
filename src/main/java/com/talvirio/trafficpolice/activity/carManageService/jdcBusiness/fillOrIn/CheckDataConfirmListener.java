/*
 * Confirmation callback for ActivityFilOrInCheckData: choosing position 1 calls finishBusiness on
 * it, and any other position does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class CheckDataConfirmListener implements OnChoiceListener {
	final ActivityFilOrInCheckData checkData;
	
	CheckDataConfirmListener(ActivityFilOrInCheckData checkData){
		this.checkData = checkData;
	}
	
	@Override
	public void onChoice(int position) {
		if (position == 1) {
			checkData.finishBusiness();
		}
	}
}
