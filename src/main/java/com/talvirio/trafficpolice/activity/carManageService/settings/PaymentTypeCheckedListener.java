/*
 * Switches which action button is usable as the payment radio choice changes. One option enables
 * the payment button and disables the confirm button, the other does the reverse, and each
 * recolors both buttons. Any other checked id leaves both buttons as they are.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.widget.RadioGroup;

class PaymentTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ActivityBankCompleteConfirm confirm;

	PaymentTypeCheckedListener(ActivityBankCompleteConfirm confirm) {
		this.confirm = confirm;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// After either known option, exactly one of the two buttons is enabled.
		case 2131361912:
			this.confirm.confirmButton.setEnabled(false);
			this.confirm.confirmButton.setTextColor(this.confirm.getResources().getColor(2131099725));
			this.confirm.paymentButton.setEnabled(true);
			this.confirm.paymentButton.setTextColor(this.confirm.getResources().getColor(2131099656));
			return;
		case 2131361911:
			this.confirm.paymentButton.setEnabled(false);
			this.confirm.paymentButton.setTextColor(this.confirm.getResources().getColor(2131099725));
			this.confirm.confirmButton.setEnabled(true);
			this.confirm.confirmButton.setTextColor(this.confirm.getResources().getColor(2131099656));
			return;
		}
	}
}
