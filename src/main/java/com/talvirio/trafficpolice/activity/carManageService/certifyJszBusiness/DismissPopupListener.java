package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.view.View;

import com.talvirio.trafficpolice.model.RequestLiuCheng;

/**
 * Closes the success popup, then passes result RESULT_CODE with REQUEST_CODE to RequestLiuCheng,
 * even if infoPopup is null.
 */
class DismissPopupListener implements View.OnClickListener {
	final CertifyJSZActivityJDCBusinessSendMsg owner;
	
	DismissPopupListener(CertifyJSZActivityJDCBusinessSendMsg owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.infoPopup != null) { 
			owner.infoPopup.dismiss();
		}
		RequestLiuCheng.finithActivity(owner, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
	}
}
