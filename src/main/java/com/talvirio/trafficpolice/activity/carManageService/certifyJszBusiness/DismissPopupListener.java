package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.view.View;

import com.talvirio.trafficpolice.model.RequestLiuCheng;

/**
 * Closes the success popup, then passes result 65536 with request code 39321 to RequestLiuCheng,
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
		RequestLiuCheng.finithActivity(owner, 39321, 65536);
	}
}
