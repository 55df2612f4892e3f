/*
 * Opens ActivityBusinessMustKnow for the bank withholding notice with request code 40, so the
 * result comes back to the activity. It reuses the activity's own intent, so that intent's extras
 * travel along.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;

class BankMustKnowClickListener implements View.OnClickListener {
	final ActivityBankCardInfo.BankCardinfoAdapter adapter;

	BankMustKnowClickListener(ActivityBankCardInfo.BankCardinfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// setClass and the extras change the activity's intent object itself, not a copy.
		Intent intent = this.adapter.activity.getIntent();
		intent.setClass(this.adapter.context, ActivityBusinessMustKnow.class);
		intent.putExtra("motorVehicleNetDoType", "bankActivity");
		intent.putExtra("tv_title", "银行代扣交通违法罚款");
		this.adapter.activity.startActivityForResult(intent, 40);
	}
}
