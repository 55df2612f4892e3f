package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class BankCardUnbindConfirmListener implements OnChoiceListener {
	final ActivityBankCardInfo cardInfo;

	BankCardUnbindConfirmListener(ActivityBankCardInfo paramActivityBankCardInfo) {
		this.cardInfo = paramActivityBankCardInfo;
	}

	@Override
	public void onChoice(int paramInt) {
		// Only choice 1 starts the unbind request. Any other choice does nothing.
		if (paramInt == 1) {
			this.cardInfo.unbindBankCard();
		}
	}
}
