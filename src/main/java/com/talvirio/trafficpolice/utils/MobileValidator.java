package com.talvirio.trafficpolice.utils;

/** The mobile number check of {@link CommonUtils#isPhoneNumber}, under the names the forms use. */
public class MobileValidator {

	public static boolean isMobileNumber(String mobile) {
		return CommonUtils.isPhoneNumber(mobile);
	}

	public static boolean isMobile(String mobile) {
		return isMobileNumber(mobile);
	}

	public static boolean isValid(String mobile) {
		return isMobileNumber(mobile);
	}

	public static boolean isValidMobile(String mobile) {
		return isMobileNumber(mobile);
	}

	public static boolean validate(String mobile) {
		return isMobileNumber(mobile);
	}
}
