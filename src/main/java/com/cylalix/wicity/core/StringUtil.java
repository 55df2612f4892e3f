package com.cylalix.wicity.core;

import com.talvirio.trafficpolice.utils.IdCardValidator;

/** Empty checks and the number checks of the forms. */
public class StringUtil {

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}

	public static boolean isNullOrEmpty(String text) {
		return text == null || text.length() == 0 || "null".equals(text);
	}

	/** A valid resident identity card number. */
	public static boolean IsIDcard(String idNumber) {
		return IdCardValidator.validate(idNumber).length() == 0;
	}

	/**
	 * An organization code (组织机构代码): eight digits or capitals, then the check character,
	 * with or without a hyphen before it.
	 */
	public static boolean IsZJJGDM(CharSequence text) {
		if (text == null) {
			return false;
		}
		String code = text.toString().trim().toUpperCase().replace("-", "");
		if (!code.matches("[0-9A-Z]{8}[0-9X]")) {
			return false;
		}
		int[] weights = { 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 8; i++) {
			char c = code.charAt(i);
			sum += (Character.isDigit(c) ? c - '0' : c - 'A' + 10) * weights[i];
		}
		int check = 11 - sum % 11;
		char expected = check == 10 ? 'X' : check == 11 ? '0' : (char) ('0' + check);
		return code.charAt(8) == expected;
	}
}
