/*
 * Opens the bank picker for the state row it was built for, passing that row's layout so the
 * choice lands there. While bankList is null or empty, it posts a retry-later message with code 1
 * instead.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.view.View;
import android.widget.LinearLayout;

class BankStateClickListener implements View.OnClickListener {
	private final LinearLayout layout;
	final BankInfoRowsBuilder owner;

	BankStateClickListener( final BankInfoRowsBuilder builder, LinearLayout stateLayout ) {
		this.owner = builder;
		this.layout = stateLayout;
	}

	@Override
	public void onClick( View v ) {
		if( owner.activity.bankList != null && owner.activity.bankList.size() > 0 ) {
			owner.activity.showBankPicker( v, owner.activity.bankNames, layout );
		} else {
			owner.activity.postMessage( "暂时无法获取银行信息，请稍后再试", 1 );
		}
	}
}
