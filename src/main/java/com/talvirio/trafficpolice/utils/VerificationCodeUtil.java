/*
 * Validates a mobile number. It must match the regex (a 1, one of the listed two-digit prefixes,
 * then eight digits: 11 digits, e.g. "13912345678"), and PhoneNumberUtils.isGlobalPhoneNumber must
 * also accept it.
 */
package com.talvirio.trafficpolice.utils;

import android.telephony.PhoneNumberUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationCodeUtil {

	/**
	 * 手机号码格式验证
	 *
	 * @param telNo
	 * @return true if valid，false or else。
	 */
	public static boolean isPhoneNumberValid(String telNo) {
		String REGEPHONENUMBER = "^[1](34|35|36|37|38|39|47|50|51|52|57|58|59|82|83|87|88)[0-9]{8}$";
		Pattern pType = Pattern.compile(REGEPHONENUMBER);
		Matcher pMatcher = pType.matcher(telNo);
		boolean blr = pMatcher.matches();
		boolean bblr = PhoneNumberUtils.isGlobalPhoneNumber(telNo);
		return (blr && bblr) ? true : false;
	}

}
