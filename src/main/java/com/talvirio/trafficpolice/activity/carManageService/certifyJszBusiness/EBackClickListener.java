/*
 * One per option button in showMethodPopup: writes its option's description into row 2, where
 * down() later matches the text back to an EBACK. It then dismisses the popup and clears the
 * field.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.model.emodle.EBACK;

class EBackClickListener implements View.OnClickListener {
	final CertifyJSZActivitySubmitInfo owner;
	private final EBACK eback;
	
	EBackClickListener(CertifyJSZActivitySubmitInfo owner, EBACK eback) {
		this.owner = owner;
		this.eback = eback;
	}

	@Override
	public void onClick(View v) {
		((TextView) owner.itemAdapter.getRowViews().get(2)).setText(eback.getDescription());
		owner.popupWindow.dismiss();
		owner.popupWindow = null;
	}
}
