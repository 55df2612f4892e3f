/*
 * Runs the messages posted to ActivityBankFillInInfo. Each one first closes and clears a showing
 * progress dialog. Code 1 then toasts msg.obj, and code 18 stores the bank list and derives
 * bankNames from it; BankStateClickListener checks that list before opening the picker.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.ModelBankInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

class BankInfoHandler extends Handler {

	final ActivityBankFillInInfo activity;

	BankInfoHandler( final ActivityBankFillInInfo activity ) {
		this.activity = activity;
	}

	@Override
	public void handleMessage( Message msg ) {
		int what = msg.what;
		if( activity.progressDialog != null && activity.progressDialog.isShowing() ) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		switch( what ) {
		case 1:
			NetworkUtils.showToast( activity.context, msg.obj.toString() );
			break;
		// bank list loaded
		case 18:
			// The unchecked cast relies on code 18 only ever carrying a List<ModelBankInfo>.
			activity.bankList = (List<ModelBankInfo>)msg.obj;
			activity.bankNames = activity.extractBankNames( activity.bankList );
			break;
		default:
			break;
		}
	}
}
