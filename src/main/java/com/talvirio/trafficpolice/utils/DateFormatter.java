/*
 * Formats a Date with a caller-supplied SimpleDateFormat pattern; a null date or an invalid
 * pattern gives a null result instead of an exception.
 */
package com.talvirio.trafficpolice.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

	/**
	 * 24-hour pattern with seconds, meant to be passed as the format argument of formatDate.
	 */
	public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	 
	private static boolean enabled=false;

	/**
	 * 功能：格式化日期
	 */
	public static String formatDate(Date date, String format) {
		String result = null;
		if (date != null) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat(format);
				dateFormat.setLenient(false);
				result = dateFormat.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}
}
