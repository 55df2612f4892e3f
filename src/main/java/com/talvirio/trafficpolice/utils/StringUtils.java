package com.talvirio.trafficpolice.utils;

/**
 * 字符串操作公用方法
 * 
 */
public class StringUtils {

	/**
	 * Null becomes "". Anything else becomes its toString() with surrounding whitespace trimmed.
	 */
	public static final String nullToEmptyOfObject(Object txt) {
		if (txt == null) {
			return "";
		}
		return txt.toString().trim();
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param srcStr
	 *            原始字符串
	 * 
	 * @return true 空， false 非空
	 */
	public static boolean isEmpty(String srcStr) {
		// Whitespace-only strings also count as empty.
		if ((null == srcStr) || (srcStr.trim().length() == 0)) {
			return true;
		} else {
			return false;
		}
	}

}
