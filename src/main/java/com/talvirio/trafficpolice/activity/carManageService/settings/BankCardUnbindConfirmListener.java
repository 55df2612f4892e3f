/*
 * Starts the unbind request only when the confirm dialog reports choice 1; any other choice does
 * nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class BankCardUnbindConfirmListener implements OnChoiceListener {
	final ActivityBankCardInfo cardInfo;

	BankCardUnbindConfirmListener(ActivityBankCardInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	@Override
	public void onChoice(int choice) {
		if (choice == 1) {
			this.cardInfo.unbindBankCard();
		}
	}
}
