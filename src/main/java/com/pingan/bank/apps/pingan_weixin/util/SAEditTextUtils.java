package com.pingan.bank.apps.pingan_weixin.util;

import com.sa.isecurity.plugin.SAEditText;
import com.sa.isecurity.plugin.SAEditTextAttrSet;

/**
 * 按支付方式初始化安全密码框：a 为支付方式2，b 为默认，c 为支付方式3
 */
public final class SAEditTextUtils {

	private SAEditTextUtils() {
	}

	private static SAEditText init(SAEditText editText, String name, short maxLength) {
		SAEditTextAttrSet attrSet = new SAEditTextAttrSet();
		attrSet.name = name;
		attrSet.maxLength = maxLength;
		attrSet.minLength = maxLength;
		attrSet.accepts = "[0-9]";
		editText.initialize(attrSet);
		return editText;
	}

	public static SAEditText a(SAEditText editText) {
		return init(editText, "pa_pin_mode2", (short) 6);
	}

	public static SAEditText b(SAEditText editText) {
		return init(editText, "pa_pin", (short) 6);
	}

	public static SAEditText c(SAEditText editText) {
		return init(editText, "pa_pin_mode3", (short) 6);
	}
}
