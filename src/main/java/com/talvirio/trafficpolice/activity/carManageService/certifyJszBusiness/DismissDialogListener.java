/*
 * Closes the owner's errorPopup on click; a null popup is skipped, and the field keeps pointing at
 * the dismissed window.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final CertifyJSZActivityJDCBusinessSendMsg owner;
	
	DismissDialogListener(CertifyJSZActivityJDCBusinessSendMsg owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.errorPopup != null) { 
			owner.errorPopup.dismiss();
		}
	}
	
}
