package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;

class BankMustKnowClickListener implements View.OnClickListener {
	final ActivityBankCardInfo.BankCardinfoAdapter adapter;

	BankMustKnowClickListener(ActivityBankCardInfo.BankCardinfoAdapter paramBankCardinfoAdapter) {
		this.adapter = paramBankCardinfoAdapter;
	}

	@Override
	public void onClick(View paramView) {
		// Reuses the activity's own intent, so its existing extras are forwarded along with the
		// two added here. The result returns under request code 40.
		Intent localIntent = this.adapter.activity.getIntent();
		localIntent.setClass(this.adapter.context, ActivityBusinessMustKnow.class);
		localIntent.putExtra("motorVehicleNetDoType", "bankActivity");
		localIntent.putExtra("tv_title", "银行代扣交通违法罚款");
		this.adapter.activity.startActivityForResult(localIntent, 40);
	}
}
