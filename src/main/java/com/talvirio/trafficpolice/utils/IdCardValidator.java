package com.talvirio.trafficpolice.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The resident identity card number: 15 digits (old cards) or 17 digits and a check character.
 * Each check answers an empty string for a valid number, else the reason it was rejected.
 */
public class IdCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";
	/** The first two digits: the province codes. */
	private static final String PROVINCES = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91";

	public static String validate(String idNumber) {
		if (idNumber == null) {
			return "身份证号码不能为空";
		}
		String id = idNumber.trim().toUpperCase();
		String body;
		String birth;
		if (id.length() == 18 && id.substring(0, 17).matches("\\d{17}") && id.substring(17).matches("[\\dX]")) {
			body = id.substring(0, 17);
			birth = id.substring(6, 14);
		} else if (id.length() == 15 && id.matches("\\d{15}")) {
			body = null;
			birth = "19" + id.substring(6, 12);
		} else {
			return "身份证号码应为15位或18位";
		}
		if (!("," + PROVINCES + ",").contains("," + id.substring(0, 2) + ",")) {
			return "身份证地区编码错误";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		Date date = format.parse(birth, new ParsePosition(0));
		if (date == null || date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
			return "身份证生日无效";
		}
		if (body != null) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (body.charAt(i) - '0') * WEIGHTS[i];
			}
			if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
				return "身份证校验码错误";
			}
		}
		return "";
	}

	public static String checkIdNumber(String idNumber) {
		return validate(idNumber);
	}

	public static String check(String idNumber) {
		return validate(idNumber);
	}
}
