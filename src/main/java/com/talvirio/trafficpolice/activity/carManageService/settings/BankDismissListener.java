package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.view.View;

/**
 * Closes the picker but, unlike BankSelectListener, keeps the popupWindow reference.
 */
class BankDismissListener implements View.OnClickListener {

	final ActivityBankFillInInfo activity;

	BankDismissListener( final ActivityBankFillInInfo activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		activity.popupWindow.dismiss();
	}
}
