/*
 * Cancel button of the confirm popup: dismisses it and clears the field, and expects confirmPopup
 * to be non-null when clicked.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final CertifyJSZActivityJDCBusinessSendMsg owner;
	
	CancelDialogListener(CertifyJSZActivityJDCBusinessSendMsg owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.confirmPopup.dismiss();
		owner.confirmPopup = null;
	}
}
