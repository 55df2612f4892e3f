/*
 * Checks an e-mail address against one precompiled pattern, and rejects null rather than throwing.
 */
package com.talvirio.trafficpolice.utils;

import java.util.regex.Pattern;

public class EmailUtil {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
