/*
 * Close button of the receipt popup: dismisses it but leaves the popupWindow field set.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.view.View;

class ClosePopupListener implements View.OnClickListener {
	final CertifyJSZActivitySubmitInfo owner;
	
	ClosePopupListener(CertifyJSZActivitySubmitInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.popupWindow.dismiss();
	}
}
