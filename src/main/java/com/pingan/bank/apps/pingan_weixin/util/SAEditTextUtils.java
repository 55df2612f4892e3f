/*
 * All three setups share init and differ only in the field name; each accepts exactly six digits.
 */
package com.pingan.bank.apps.pingan_weixin.util;

import com.sa.isecurity.plugin.SAEditText;
import com.sa.isecurity.plugin.SAEditTextAttrSet;

/**
 * 按支付方式初始化安全密码框：支付方式2、支付方式3，其余为默认
 */
public final class SAEditTextUtils {

	private SAEditTextUtils() {
	}

	private static SAEditText init(SAEditText editText, String name, short maxLength) {
		SAEditTextAttrSet attrSet = new SAEditTextAttrSet();
		attrSet.name = name;
		attrSet.maxLength = maxLength;
		// Min equals max, so a PIN must be exactly maxLength digits, here six.
		attrSet.minLength = maxLength;
		// accepts is a character pattern that allows only 0 to 9.
		attrSet.accepts = "[0-9]";
		editText.initialize(attrSet);
		return editText;
	}

	public static SAEditText initPinMode2(SAEditText editText) {
		return init(editText, "pa_pin_mode2", (short) 6);
	}

	public static SAEditText initPin(SAEditText editText) {
		return init(editText, "pa_pin", (short) 6);
	}

	public static SAEditText initPinMode3(SAEditText editText) {
		return init(editText, "pa_pin_mode3", (short) 6);
	}
}
