/*
 * Key listener that limits a bank-account field to the digits 0 to 9. Its number input type asks
 * the soft keyboard for digits.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 银行账号输入框只接受数字。
 */
class BankInputKeyListener extends NumberKeyListener {
	final BankInfoRowsBuilder builder;

	BankInputKeyListener(BankInfoRowsBuilder builder) {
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
