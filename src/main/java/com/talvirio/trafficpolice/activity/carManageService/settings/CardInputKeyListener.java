/*
 * Key listener for bank-card fields. It accepts only the characters 0 to 9 and reports a plain
 * number input type, so a numeric soft keyboard is requested.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 银行卡信息输入框只接受数字。
 */
class CardInputKeyListener extends NumberKeyListener {
	final BankCardViewBuilder builder;

	CardInputKeyListener(BankCardViewBuilder builder) {
		this.builder = builder;
	}

	@Override
	protected char[] getAcceptedChars() {
		return "0123456789".toCharArray();
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}
}
